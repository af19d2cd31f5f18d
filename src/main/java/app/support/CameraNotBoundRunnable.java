/*
 * Runnable that reports to a capture callback that the ImageCapture use case is not bound to a
 * camera, passing an ImageCaptureException with the fixed code 4.
 */
package app.support;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.util.Objects;

public final class CameraNotBoundRunnable implements Runnable {
    public final ImageCapture capture;
    public final ImageCapture.OnImageCapturedCallback callback;

    @Override
    public final void run() {
        ImageCapture imageCapture = this.capture;
        ImageCapture.OnImageCapturedCallback callback = this.callback;
        // A null capture fails here with NullPointerException rather than being printed as null
        // inside the error message.
        Objects.requireNonNull(imageCapture);
        callback.onError(new ImageCaptureException(4, "Not bound to a valid Camera [" + imageCapture + "]", null));
    }

    public CameraNotBoundRunnable(ImageCapture payload, ImageCapture.OnImageCapturedCallback callback) {
        this.capture = payload;
        this.callback = callback;
    }
}

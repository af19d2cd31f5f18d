/*
 * Holds the arguments of one capture-started event so that the call to the callback wrapped by a
 * CameraCaptureSessionCompat executor wrapper can be made later as a Runnable.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class CaptureStartedRunnable implements Runnable {
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper callbackWrapper;
    public final long frameNumber;
    public final CaptureRequest request;
    public final CameraCaptureSession session;
    public final long timestamp;

    public CaptureStartedRunnable(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        this.callbackWrapper = captureCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = timestamp;
        this.frameNumber = frameNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passes the stored session, request, timestamp and frame number unchanged to the wrapped
        // callback, on whichever thread runs this Runnable.
        this.callbackWrapper.mWrappedCallback.onCaptureStarted(this.session, this.request, this.timestamp, this.frameNumber);
    }
}

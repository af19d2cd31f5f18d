/*
 * Carries one capture-completed event so it can run later. When run, it replays the event to the
 * wrapped capture callback with the same session, request and result.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class CaptureCompletedRunnable implements Runnable {
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper callbackWrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final TotalCaptureResult result;

    public CaptureCompletedRunnable(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper callbackWrapper, CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.callbackWrapper = callbackWrapper;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        // Passes the values captured at construction; only mWrappedCallback is read from the
        // wrapper at run time.
        this.callbackWrapper.mWrappedCallback.onCaptureCompleted(this.session, this.request, this.result);
    }
}

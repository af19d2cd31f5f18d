/*
 * Runnable that finishes a still-capture request: it reports completion with an empty capture
 * result to every callback in the CaptureConfig, then clears the enclosing processing session's
 * flag that a still capture is executing.
 */
package app.support;

import androidx.camera.camera2.internal.ProcessingCaptureSession$2;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;

import java.util.Objects;

public final class CaptureCompletionTask implements Runnable {
    public final ProcessingCaptureSession$2 callbackOwner;
    public final CaptureConfig config;

    public CaptureCompletionTask(ProcessingCaptureSession$2 anonymousClass2, CaptureConfig captureConfig) {
        this.callbackOwner = anonymousClass2;
        this.config = captureConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProcessingCaptureSession$2 callbackOwner = this.callbackOwner;
        CaptureConfig captureConfig = this.config;
        // A null owner throws here, before any callback is notified or the flag is touched.
        Objects.requireNonNull(callbackOwner);
        for (CameraCaptureCallback cameraCaptureCallback : captureConfig.getCameraCaptureCallbacks()) {
            cameraCaptureCallback.onCaptureCompleted(new CameraCaptureResult.EmptyCameraCaptureResult());
        }
        // Cleared only after all callbacks have run.
        callbackOwner.this$0.mIsExecutingStillCaptureRequest = false;
    }
}

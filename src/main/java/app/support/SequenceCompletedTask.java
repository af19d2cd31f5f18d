/*
 * Runnable that delivers a capture-sequence-completed event to the callback wrapped by a
 * CaptureCallbackExecutorWrapper. The session, sequence id and frame number are captured at
 * construction so the event can run later, on whichever executor the wrapper posts it to.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class SequenceCompletedTask implements Runnable {
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;

    public SequenceCompletedTask(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
        this.wrapper = captureCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
        this.sequenceId = sequenceId;
        this.frameNumber = frameNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper = this.wrapper;
        CameraCaptureSession cameraCaptureSession = this.session;
        int sequenceId = this.sequenceId;
        long frameNumber = this.frameNumber;
        // Arguments are forwarded unchanged to the wrapped callback.
        captureCallbackExecutorWrapper.mWrappedCallback.onCaptureSequenceCompleted(cameraCaptureSession, sequenceId, frameNumber);
    }
}

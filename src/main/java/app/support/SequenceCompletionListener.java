/*
 * Capture-sequence callback that reissues the CaptureSession's repeating requests from its current
 * session config when a burst sequence completes or is aborted, provided the session is still
 * OPENED.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.CameraBurstCaptureCallback;
import androidx.camera.camera2.internal.CaptureSession;

public final class SequenceCompletionListener implements CameraBurstCaptureCallback.CaptureSequenceCallback {
        public final CaptureSession captureSession;

        public SequenceCompletionListener(final CaptureSession captureSession) {
            this.captureSession = captureSession;
        }

        @Override
        public void onCaptureSequenceCompletedOrAborted(final CameraCaptureSession session,
                final int sequenceId, final boolean isCompleted) {
            // The state check and the reissue both happen under mSessionLock, so the state cannot
            // change between them; sequenceId and isCompleted are ignored.
            synchronized (captureSession.mSessionLock) {
                if (captureSession.mState == CaptureSession.State.OPENED) {
                    captureSession.issueRepeatingCaptureRequests(captureSession.mSessionConfig);
                }
            }
        }
    }

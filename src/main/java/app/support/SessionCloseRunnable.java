/*
 * Runnable that delivers a synchronized capture session's close notifications in a fixed order:
 * first the repository, then the base implementation's finish handling, then the state callback's
 * onClosed.
 */
package app.support;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;

public final class SessionCloseRunnable implements Runnable {
        public final SynchronizedCaptureSessionBaseImpl sessionBase;
        public final SynchronizedCaptureSession session;

        public SessionCloseRunnable(final SynchronizedCaptureSessionBaseImpl sessionBase,
                             final SynchronizedCaptureSession session) {
            this.sessionBase = sessionBase;
            this.session = session;
        }

        @Override
        public void run() {
            // The repository receives sessionBase itself, while the two later calls receive the
            // session given at construction.
            sessionBase.mCaptureSessionRepository.onCaptureSessionClosed(sessionBase);
            sessionBase.onSessionFinished(session);
            sessionBase.mCaptureSessionStateCallback.onClosed(session);
        }
    }

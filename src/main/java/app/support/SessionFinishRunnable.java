/*
 * Runnable that reports a CameraX capture session as finished by calling its onSessionFinished
 * with the session itself, on whichever executor runs it.
 */
package app.support;

import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;

public final class SessionFinishRunnable implements Runnable {
    public final SynchronizedCaptureSessionBaseImpl session;

    public SessionFinishRunnable(final SynchronizedCaptureSessionBaseImpl session) {
        this.session = session;
    }

    @Override
    public final void run() {
        this.session.onSessionFinished(this.session);
    }
}

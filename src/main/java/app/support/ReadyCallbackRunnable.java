/*
 * Runnable that, when run, calls onReady with the stored CameraCaptureSession on the callback
 * wrapped by the given StateCallbackExecutorWrapper, on whichever thread runs it.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class ReadyCallbackRunnable implements Runnable {
        public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
        public final CameraCaptureSession session;

        public ReadyCallbackRunnable(
                final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper,
                final CameraCaptureSession session) {
            this.wrapper = wrapper;
            this.session = session;
        }

        @Override
        public void run() {
            // Construction only captures the wrapper and the session; nothing is forwarded until
            // run() is called.
            wrapper.mWrappedCallback.onReady(session);
        }
    }

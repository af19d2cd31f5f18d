/*
 * Runnable that passes a configure-failed event for one camera capture session to the callback
 * held in an executor wrapper, so the event can be run on whatever executor receives this
 * runnable.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

/**
 * Delivers the onConfigureFailed call for a given CameraCaptureSession to the wrapped callback.
 */

public final class ConfigureFailedRunnable implements Runnable {

    /**
     * Both fields are set once in the constructor and are the only state the runnable carries.
     */
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;

    @Override // java.lang.Runnable
    public final void run() {
        this.wrapper.mWrappedCallback.onConfigureFailed(this.session);
    }

    public ConfigureFailedRunnable(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession) {
        this.wrapper = stateCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
    }
}

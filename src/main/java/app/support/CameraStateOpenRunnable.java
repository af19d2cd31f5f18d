/*
 * Carries a camera-opened event onto whatever executor runs it: run() hands the stored
 * CameraDevice to onOpened on the callback held inside the CameraDeviceCompat executor wrapper.
 */
package app.support;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;

public final class CameraStateOpenRunnable implements Runnable {
    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice cameraDevice;

    public CameraStateOpenRunnable(final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper, final CameraDevice cameraDevice) {
        this.wrapper = wrapper;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final void run() {
        // The inner callback is read from the wrapper when run() executes, not when the runnable
        // is built.
        this.wrapper.mWrappedCallback.onOpened(this.cameraDevice);
    }
}

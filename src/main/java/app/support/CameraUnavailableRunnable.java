/*
 * When run, tells the wrapper's wrapped availability callback that the given camera id is
 * unavailable, on whichever thread runs this.
 */
package app.support;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;

public final class CameraUnavailableRunnable implements Runnable {
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    public CameraUnavailableRunnable(CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper, String cameraId) {
        this.wrapper = wrapper;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        wrapper.mWrappedCallback.onCameraUnavailable(cameraId);
    }
}

/*
 * Runnable that, when run, passes the availability of one camera id to the callback wrapped by
 * CameraManagerCompat. This lets the notification be posted to whatever executor the wrapper
 * delivers on, instead of being called inline.
 */
package app.support;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;

public final class AvailabilityCallbackTask implements Runnable {

    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    @Override
    public final void run() {
        CameraManagerCompat.AvailabilityCallbackExecutorWrapper executorWrapper = this.wrapper;
        String id = this.cameraId;
        // Reads the wrapped callback when the task runs, not when the task is created.
        executorWrapper.mWrappedCallback.onCameraAvailable(id);
    }

    public AvailabilityCallbackTask(CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper, String cameraId) {
        this.wrapper = wrapper;
        this.cameraId = cameraId;
    }

}

/*
 * A Runnable that assigns a stored CameraSelector to a CameraController's mCameraSelector field
 * when it runs, so the assignment happens on whichever thread or executor runs it.
 */
package app.support;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.CameraController;

public final class CameraSelectorSetter implements Runnable {
    public final CameraController controller;
    public final CameraSelector selector;

    public CameraSelectorSetter(CameraController cameraController, CameraSelector cameraSelector) {
        this.controller = cameraController;
        this.selector = cameraSelector;
    }

    @Override
    public final void run() {
        controller.mCameraSelector = selector;
    }
}

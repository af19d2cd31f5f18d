/*
 * Applies each rotation change to a CameraX controller by setting the same target rotation on its
 * image-analysis, image-capture and video-capture use cases. This keeps the orientation of all
 * three outputs in step with the device.
 */
package app.support;

import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;

public final class CameraRotationListener implements RotationProvider.Listener {
    public final CameraController cameraController;

    @Override // androidx.camera.view.RotationProvider.Listener
    public final void onRotationChanged(int i) {
        CameraController controller = this.cameraController;
        controller.mImageAnalysis.setTargetRotation(i);
        controller.mImageCapture.setTargetRotation(i);
        controller.mVideoCapture.setTargetRotation(i);
    }

    public CameraRotationListener(CameraController cameraController) {
        this.cameraController = cameraController;
    }
}

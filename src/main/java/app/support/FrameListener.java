package app.support;

import android.graphics.SurfaceTexture;

/**
 * A new camera frame arrived on the renderer's texture: draws it.
 */
public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraSurfaceController controller;

    public FrameListener(CameraSurfaceController controller) {
        this.controller = controller;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (controller.surfaceView != null) {
            controller.surfaceView.requestRender();
        }
    }
}

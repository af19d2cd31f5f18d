/*
 * Recomputes the video renderer's rotation, texture scale and model matrix from the controller's
 * rotation and crop mode, for a frame of the given height and width. It writes renderer fields
 * without locking, and it does nothing when the controller has no renderer.
 */
package app.support;

import android.opengl.Matrix;

public final class TransformUpdateRunnable implements Runnable {
    public final CameraSurfaceController controller;
    public final float height;
    public final float width;

    public TransformUpdateRunnable(CameraSurfaceController controller, float height, float width) {
        this.controller = controller;
        this.height = height;
        this.width = width;
    }

    @Override
    public final void run() {
        GlVideoRenderer renderer = controller.renderer;
        if (renderer != null) {
            int rotation = controller.rotation;
            renderer.rotation = rotation;
            // Upright (0 or 180) scale is height/width, turned (90 or 270) it is width/height: a
            // 1920x1080 video gives 0.5625 or about 1.778. videoSize must be set before this runs.
            if (rotation != 90 && rotation != 270) {
                renderer.scale = (float) renderer.videoSize.getHeight() / renderer.videoSize.getWidth();
            } else {
                renderer.scale = (float) renderer.videoSize.getWidth() / renderer.videoSize.getHeight();
            }
            GlVideoRenderer target = controller.renderer;
            boolean cropToFill = controller.cropToFill;
            // The matrix is rebuilt from identity and then rotated by the negative rotation about
            // the z axis.
            Matrix.setIdentityM(target.modelMatrix, 0);
            Matrix.rotateM(target.modelMatrix, 0, -target.rotation, 0.0F, 0.0F, 1.0F);
            if (!cropToFill) {
                // Fit the frame inside the view
                float viewAspect = (float) target.glView.getMeasuredHeight() / target.glView.getMeasuredWidth();
                float frameAspect = height / width;
                // Fit mode: for a 1080x1920 view (aspect about 1.778), a frame with height 1000
                // and width 500 (aspect 2) is scaled by about 1.125. Frames with aspect up to
                // 1.778 keep scale 1.
                if (viewAspect >= frameAspect) {
                    Matrix.scaleM(target.modelMatrix, 0, 1.0F, 1.0F, 1.0F);
                } else {
                    float factor = frameAspect / viewAspect * 1.0F;
                    Matrix.scaleM(target.modelMatrix, 0, factor, factor, 1.0F);
                }
            } else if (target.glView.getMeasuredWidth() == target.glView.getMeasuredHeight()) {
                float factor = Math.max(height / width, width / height) * 1.0F;
                Matrix.scaleM(target.modelMatrix, 0, factor, factor, 1.0F);
            } else {
                // Fill mode takes the larger per-axis view-to-frame ratio, so a 1080x1920 view and
                // a frame with height 960 and width 540 give 2.
                float factor = Math.max(target.glView.getMeasuredHeight() / height,
                        target.glView.getMeasuredWidth() / width) * 1.0F;
                Matrix.scaleM(target.modelMatrix, 0, factor, factor, 1.0F);
            }
        }
    }
}

/*
 * Applies each new CameraX transformation info to the owning PreviewView's transform, together
 * with the surface resolution and a front-lens flag, then redraws the preview. The listener is
 * bound to one camera and one surface request when it is built, so each surface request needs its
 * own instance.
 */
package app.support;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView$1;

import java.util.Objects;

public final class PreviewTransformListener implements SurfaceRequest.TransformationInfoListener {
    public final PreviewView$1 surfaceProvider;
    public final CameraInternal camera;
    public final SurfaceRequest surfaceRequest;

    public PreviewTransformListener(PreviewView$1 surfaceProvider, CameraInternal camera, SurfaceRequest surfaceRequest) {
        this.surfaceProvider = surfaceProvider;
        this.camera = camera;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        PreviewView$1 surfaceProvider = this.surfaceProvider;
        CameraInternal cameraInternal = this.camera;
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        Objects.requireNonNull(surfaceProvider);
        Logger.d("PreviewView", "Preview transformation info updated. " + transformationInfo);
        // CameraX's LENS_FACING_FRONT is 0, so only that value counts as the front camera. Any
        // other facing yields false.
        boolean isFrontCamera = cameraInternal.getCameraInfoInternal().getLensFacing().intValue() == 0;

        // The transform is updated before redrawPreview, so the redraw uses the new info and
        // resolution.
        surfaceProvider.this$0.mPreviewTransform.setTransformationInfo(transformationInfo, surfaceRequest.getResolution(), isFrontCamera);
        surfaceProvider.this$0.redrawPreview();
    }
}

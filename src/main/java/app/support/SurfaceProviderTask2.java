/*
 * The provider is looked up from the preview view when the task runs, not when it is created, so
 * it uses whichever provider is set at that moment.
 */
package app.support;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView$1;

// Forwards a surface request to the preview view's surface provider.
public final class SurfaceProviderTask2 implements Runnable {


    public final PreviewView$1 owner;
    public final SurfaceRequest surfaceRequest;

    public SurfaceProviderTask2(PreviewView$1 previewViewCallback, SurfaceRequest surfaceRequest) {
        this.owner = previewViewCallback;
        this.surfaceRequest = surfaceRequest;
    }


    @Override
    public final  void run() {
        PreviewView$1 provProv3 = this.owner;
        // Reaches the provider through the callback's enclosing preview view and hands it this one
        // request.
        provProv3.this$0.mSurfaceProvider.onSurfaceRequested(surfaceRequest);
    }
}

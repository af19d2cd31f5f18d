package app.support;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

/**
 * Runnable that delivers one surface request to a Preview surface provider, so the call can run on
 * whatever executor the task is posted to.
 */
public final class SurfaceProviderTask implements Runnable {

    public final Preview.SurfaceProvider surfaceProvider;
    public final SurfaceRequest request;

    @Override
    public final void run() {
        Preview.SurfaceProvider provider = this.surfaceProvider;
        SurfaceRequest surfaceRequest = this.request;
        Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
        provider.onSurfaceRequested(surfaceRequest);
    }

    public SurfaceProviderTask(Preview.SurfaceProvider surfaceProvider, SurfaceRequest request) {
        this.surfaceProvider = surfaceProvider;
        this.request = request;
    }

}

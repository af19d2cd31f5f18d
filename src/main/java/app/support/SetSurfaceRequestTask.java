/*
 * Packages a CameraX SurfaceRequest and a SurfaceViewImplementation as a Runnable, so the request
 * can be handed over later. When run, it passes the request to the implementation's surface
 * request callback.
 */
package app.support;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.SurfaceViewImplementation;

public final class SetSurfaceRequestTask implements Runnable {
    public final SurfaceViewImplementation surfaceViewImplementation;
    public final SurfaceRequest surfaceRequest;

    public SetSurfaceRequestTask(SurfaceViewImplementation surfaceViewImplementation, SurfaceRequest surfaceRequest) {
        this.surfaceViewImplementation = surfaceViewImplementation;
        this.surfaceRequest = surfaceRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs on whatever thread executes this Runnable, which means the callback receives the
        // request on that thread.
        this.surfaceViewImplementation.mSurfaceRequestCallback.setSurfaceRequest(this.surfaceRequest);
    }
}

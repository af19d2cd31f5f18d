/*
 * Releases a preview stream-state observer once the preview surface is no longer in use.
 */
package app.support;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$1;
import androidx.camera.view.PreviewViewImplementation;

public final class PreviewSurfaceNotInUseListener implements PreviewViewImplementation.OnSurfaceNotInUseListener {
    public final CameraInternal cameraInternal;
    public final PreviewView$1 surfaceProvider;
    public final PreviewStreamStateObserver observer;

    public PreviewSurfaceNotInUseListener(PreviewView$1 surfaceProvider, PreviewStreamStateObserver previewStreamStateObserver, CameraInternal cameraInternal) {
        this.surfaceProvider = surfaceProvider;
        this.observer = previewStreamStateObserver;
        this.cameraInternal = cameraInternal;
    }

    @Override
    public final void onSurfaceNotInUse() {
        PreviewView$1 surfaceProvider = this.surfaceProvider;
        PreviewStreamStateObserver observer = this.observer;
        CameraInternal cameraInternal = this.cameraInternal;
        // compareAndSet resets the stream state to IDLE only if this observer is still the active
        // one; if another observer has replaced it, the newer observer's state is left alone.
        // Clearing the observer and detaching it from the camera state happen in every case.
        if (surfaceProvider.this$0.mActiveStreamStateObserver.compareAndSet(observer, null)) {
            observer.updatePreviewStreamState(PreviewView.StreamState.IDLE);
        }
        observer.clear();
        cameraInternal.getCameraState().removeObserver(observer);
    }
}

/*
 * Adapts a CameraX instance to an AsyncFunction that ignores its input and returns that instance's
 * initialize future.
 */
package app.support;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraInitChain implements AsyncFunction {
    public final CameraX cameraX;

    public CameraInitChain(CameraX cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return this.cameraX.getInitializeFuture();
    }
}

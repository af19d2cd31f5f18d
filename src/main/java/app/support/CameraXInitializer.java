/*
 * Adapts camera setup to a future. When the adapter attaches, it passes the CameraX instance and
 * the completer to the process camera provider's a method.
 */
package app.support;

import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Class to initialize CameraX instance asynchronously. */
public final class CameraXInitializer implements CallbackToFutureAdapter.Resolver {

    public final ProcessCameraProvider processProvider;
    public final CameraX cameraX;

    public CameraXInitializer(
            ProcessCameraProvider processProvider, CameraX cameraX) {
        this.processProvider = processProvider;
        this.cameraX = cameraX;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer callbackCompleter) {
        processProvider.a(cameraX, callbackCompleter);
        // CallbackToFutureAdapter uses the returned string only as a debug label for the future it
        // creates.
        return "ProcessCameraProvider-initializeCameraX";
    }
}

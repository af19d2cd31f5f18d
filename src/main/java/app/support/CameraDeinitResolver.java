/*
 * Lets CallbackToFutureAdapter build a future for CameraRepository deinitialization:
 * attachCompleter passes the completer to the repository's a method.
 */
package app.support;

import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraDeinitResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraRepository repository;

    public CameraDeinitResolver(CameraRepository cameraRepository) {
        this.repository = cameraRepository;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.repository.a(completer);
        // The returned string only labels the future in its debug output.
        return "CameraRepository-deinit";
    }
}

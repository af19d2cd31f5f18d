/*
 * Future resolver that completes when a capture result reaches a given session update id: it
 * registers a SessionUpdateListener carrying the id and completer on the camera control.
 */
package app.support;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControlImpl control;
    public final long updateId;

    public SessionUpdateResolver(Camera2CameraControlImpl camera2CameraControlImpl, long updateId) {
        this.control = camera2CameraControlImpl;
        this.updateId = updateId;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControlImpl camera2CameraControlImpl = this.control;
        long updateId = this.updateId;
        // The completer is handed to the listener, which completes the future; nothing here
        // completes it.
        camera2CameraControlImpl.addCaptureResultListener(new SessionUpdateListener(updateId, completer));
        // The returned string only labels the future for debugging.
        return "waitForSessionUpdateId:" + updateId;
    }
}

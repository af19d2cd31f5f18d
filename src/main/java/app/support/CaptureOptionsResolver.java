/*
 * Resolver for CallbackToFutureAdapter that posts the completer to the camera control's executor,
 * where control.b receives it. attachCompleter returns at once with a tag string the adapter uses
 * to label the future.
 */
package app.support;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControl control;

    public CaptureOptionsResolver(Camera2CameraControl camera2CameraControlA) {
        control = camera2CameraControlA;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completerA) {
        Camera2CameraControl control = this.control;
        control.mExecutor.execute(() -> {
            control.b(completerA);
        });
        return "clearCaptureRequestOptions";
    }
}

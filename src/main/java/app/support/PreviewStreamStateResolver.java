/*
 * Bridges a camera capture callback to a future. Once the adapter supplies a completer, this
 * builds an observer callback that holds the completer and the camera info, adds it to the shared
 * session list and registers it on the camera.
 */
package app.support;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewStreamStateObserver$2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;
import java.util.Objects;

public final class PreviewStreamStateResolver implements CallbackToFutureAdapter.Resolver {
    public final PreviewStreamStateObserver previewObserver;
    public final CameraInfo cameraInfo;
    public final List sessionCallbacks;

    public PreviewStreamStateResolver(PreviewStreamStateObserver previewObserver, CameraInfo cameraInfo, List sessionCallbacks) {
        this.previewObserver = previewObserver;
        this.cameraInfo = cameraInfo;
        this.sessionCallbacks = sessionCallbacks;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        PreviewStreamStateObserver previewObserver = this.previewObserver;
        CameraInfo cameraInfo = this.cameraInfo;
        List sessionCallbacks = this.sessionCallbacks;
        Objects.requireNonNull(previewObserver);
        PreviewStreamStateObserver$2 callback = new PreviewStreamStateObserver$2(previewObserver, completer, cameraInfo);
        // The callback joins the list before it is registered. The direct executor then runs it on
        // whichever thread the camera uses to deliver results.
        sessionCallbacks.add(callback);
        ((CameraInfoInternal) cameraInfo).addSessionCaptureCallback(CameraXExecutors.directExecutor(), callback);
        // The returned string only labels the future in its debug text.
        return "waitForCaptureResult";
    }
}

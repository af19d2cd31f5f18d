/*
 * Resolver for CallbackToFutureAdapter that hands the completer and the stored ZoomState to
 * zoomControl.b.
 */
package app.support;

import androidx.camera.camera2.internal.ZoomControl;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class LinearZoomResolver
        implements CallbackToFutureAdapter.Resolver {
    public final ZoomControl zoomControl;
    public final ZoomState zoomState;

    public LinearZoomResolver(ZoomControl zoomControl, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.zoomState = zoomState;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        zoomControl.b(zoomState, completer);
        // The returned string is only a label for the future, used for debugging.
        return "setLinearZoom";
    }
}

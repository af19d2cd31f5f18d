// Stands in for the anonymous FutureCallback (DeferrableSurfaces$1) of CameraX 1.1's
// DeferrableSurfaces.surfaceListWithTimeout, which also cancels the timeout task; CameraX 1.5.3's
// DeferrableSurfaces$1 takes other arguments and cannot be named from source.
package app.support;

import android.view.Surface;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class SurfaceListCallback implements FutureCallback<List<Surface>> {
    private final boolean removeNullSurfaces;
    private final CallbackToFutureAdapter.Completer completer;
    private final ScheduledFuture scheduledFuture;

    public SurfaceListCallback(boolean removeNullSurfaces, CallbackToFutureAdapter.Completer completer,
            ScheduledFuture scheduledFuture) {
        this.removeNullSurfaces = removeNullSurfaces;
        this.completer = completer;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public void onSuccess(List<Surface> result) {
        List<Surface> surfaces = new ArrayList<>(result);
        if (removeNullSurfaces) {
            surfaces.removeAll(Collections.singleton(null));
        }
        completer.set(surfaces);
        scheduledFuture.cancel(true);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.set(Collections.unmodifiableList(Collections.emptyList()));
        scheduledFuture.cancel(true);
    }
}

// Stands in for the cancellation-listener lambda of CameraX's
// DeferrableSurfaces.surfaceListWithTimeout (not in the first commit): cancels the surface-list
// future when the outer future is cancelled.
package app.support;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCancelListener implements Runnable {
    private final ListenableFuture future;

    public FutureCancelListener(ListenableFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}

/*
 * Runnable that cancels the given ListenableFuture when run.
 */
package app.support;

import androidx.camera.core.ImageCapture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public final class FutureCanceller2 implements Runnable {
    public final ListenableFuture future;

    public FutureCanceller2(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        Future future = this.future;
        int i = ImageCapture.ERROR_UNKNOWN;
        // Passing true lets cancellation interrupt the thread running the task. Cancelling an
        // already completed future has no effect.
        future.cancel(true);
    }
}

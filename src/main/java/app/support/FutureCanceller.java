/*
 * Runnable that cancels the stored ScheduledFuture with mayInterruptIfRunning set to true, so a
 * task already running is interrupted. Cancelling a future that has already finished or been
 * cancelled has no effect.
 */
package app.support;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;

import java.util.concurrent.ScheduledFuture;

public final class FutureCanceller implements Runnable {
    public final ScheduledFuture future;

    public FutureCanceller(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        ScheduledFuture future = this.future;
        QualitySelector selector = Recorder.DEFAULT_QUALITY_SELECTOR;
        future.cancel(true);
    }
}

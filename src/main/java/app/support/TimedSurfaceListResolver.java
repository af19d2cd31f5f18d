/*
 * Backs a CallbackToFutureAdapter future with a list of futures combined through successfulAsList,
 * plus a timeout. attachCompleter builds the combined future and schedules a FutureCompleter to
 * run after timeoutMillis. It forwards cancellation of the outer future to the combined one and
 * registers a SurfaceListCallback that gets failOnError, the completer and the scheduled timeout.
 */
package app.support;

import app.support.SurfaceListCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimedSurfaceListResolver implements CallbackToFutureAdapter.Resolver {
    public final boolean failOnError;
    public final List futures;
    public final Executor executor;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        List list = this.futures;
        ScheduledExecutorService scheduler = this.scheduler;
        Executor executor = this.executor;
        long timeoutMillis = this.timeoutMillis;
        boolean failOnError = this.failOnError;
        // successfulAsList does not fail when one input fails; a failed input shows up as a null
        // entry in the result list.
        ListenableFuture listSingleFuture = Futures.successfulAsList(list);
        // The timeout task is scheduled before the callback is added, so the callback can be given
        // the ScheduledFuture.
        ScheduledFuture scheduledFuture = scheduler.schedule(new FutureCompleter(executor, listSingleFuture, completer, timeoutMillis), timeoutMillis, TimeUnit.MILLISECONDS);

        completer.addCancellationListener(new FutureCancelListener(listSingleFuture), executor);
        Futures.addCallback(listSingleFuture, new SurfaceListCallback(failOnError, completer, scheduledFuture), executor);

        // CallbackToFutureAdapter uses the returned object only as a label in the future's
        // description.
        return "surfaceList";
    }


    public TimedSurfaceListResolver(List list, ScheduledExecutorService scheduledExecutorService, Executor executor, long timeoutMillis, boolean failOnError) {
        this.futures = list;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.failOnError = failOnError;
    }
}

/*
 * When run, fails the completer with a TimeoutException naming timeoutMs if the future has not
 * finished yet, then cancels the future with interruption allowed. A future that is already done
 * is left untouched.
 */
package app.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

public final class TimeoutRunnable implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeoutMs;

    public TimeoutRunnable(ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long j) {
        this.future = listenableFuture;
        this.completer = completer;
        this.timeoutMs = j;
    }

    @Override // java.lang.Runnable
    public void run() {
        ListenableFuture listenableFuture = this.future;
        CallbackToFutureAdapter.Completer completer = this.completer;
        long j = this.timeoutMs;
        if (!listenableFuture.isDone()) {
            // The exception is set before cancelling, so the completer's result is the timeout
            // rather than whatever the cancellation might trigger.
            completer.setException(new TimeoutException(TextHelper.concatStringLong("Cannot complete surfaceList within ", j)));
            listenableFuture.cancel(true);
        }
    }
}

/*
 * Runnable that, when run, builds a TimeoutRunnable from the stored future, completer and start
 * time and hands it to the stored executor. The timeout check therefore runs on that executor, not
 * on the thread that called run.
 */
package app.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureCompleter implements Runnable {

    /**
     * Decides which thread the TimeoutRunnable runs on.
     */
    public final Executor executor;

    public final ListenableFuture future;

    public final CallbackToFutureAdapter.Completer completer;

    public final long startTime;

    public FutureCompleter(Executor executor, ListenableFuture future, CallbackToFutureAdapter.Completer completer, long startTime) {

        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        this.executor.execute(new TimeoutRunnable(this.future, this.completer, this.startTime));
    }

}

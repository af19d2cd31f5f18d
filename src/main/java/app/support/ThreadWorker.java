/*
 * Runs delayed tasks on a single-thread scheduled executor made from the given thread factory.
 * schedule returns a handle that cancels the pending task. Once dispose has shut the executor
 * down, schedule returns a no-op handle and queues nothing.
 */
package app.support;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** A worker backed by one thread from the factory; disposing it stops the thread. */
public final class ThreadWorker extends SchedulerWorker {
    public final ScheduledExecutorService executor;
    /**
     * Volatile, so a dispose on one thread is seen by a later schedule on another.
     */
    public volatile boolean disposed;

    public ThreadWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public Disposable2 schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return NoOpDisposable.INSTANCE;
        }
        ScheduledFuture<?> future = executor.schedule(run, delay, unit);
        // cancel(false) drops the task if it has not started; a task that is already running is
        // left to finish.
        return new RunnableDisposable(() -> future.cancel(false));
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}

package app.support;

import java.util.concurrent.TimeUnit;

/**
 * A sequential runner of tasks, disposed when no longer needed. A worker is also a scheduler of
 * its own: work scheduled directly on it goes to it, and it stays usable afterwards.
 */
public abstract class SchedulerWorker extends Scheduler implements Disposable2 {

    public abstract Disposable2 schedule(Runnable run, long delay, TimeUnit unit);

    public Disposable2 schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    @Override
    public SchedulerWorker createWorker() {
        return this;
    }

    @Override
    public Disposable2 scheduleDirect(Runnable run) {
        return schedule(run);
    }
}

/*
 * Every worker created here uses one static thread factory named RxNewThreadScheduler.
 */
package app.support;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler that hands out a new thread-backed worker for each call to {@link #createWorker()}.
 */
public final class NewThreadSchedulerImpl extends Scheduler {

    public static final NamedThreadFactory defaultThreadFactory;

    public final ThreadFactory threadFactory;

    static {
        // Priority comes from the system property rx3.newthread-priority, defaults to
        // NORM_PRIORITY and is clamped to 1..10, so 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx3.newthread-priority", Thread.NORM_PRIORITY)));
        defaultThreadFactory = new NamedThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadSchedulerImpl() {
        super();
        this.threadFactory = defaultThreadFactory;
    }

    @Override
    public SchedulerWorker createWorker() {
        return new ThreadWorker(threadFactory);
    }

}

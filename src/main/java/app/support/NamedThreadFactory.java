/*
 * Each thread takes the next number from a shared atomic counter, so names stay unique even when
 * threads are created at once; the first thread is named prefix-1.
 */
package app.support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Makes daemon threads named prefix-N with the given priority. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final AtomicLong counter = new AtomicLong();

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + "-" + counter.incrementAndGet());
        // priority must lie between Thread.MIN_PRIORITY and Thread.MAX_PRIORITY, or setPriority
        // throws. Daemon threads do not keep the JVM running.
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }
}

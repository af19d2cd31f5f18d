// Stands in for RxJava's SchedulerPoolFactory pool map (RxJava is not served): the scheduled
// executors ExecutorPurger purges. The tree's ThreadWorker makes its executor directly, so nothing
// registers one here.
package app.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorRegistry {
    public static final Map<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();

    private ExecutorRegistry() {
    }
}

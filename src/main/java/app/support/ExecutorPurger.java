/*
 * Sweeps the executors registered in ExecutorRegistry, removing those already shut down and
 * purging cancelled tasks from the rest.
 */
package app.support;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorPurger implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        // Loops over a copy of the key set, so removing entries inside the loop cannot disturb the
        // iteration.
        for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<>(ExecutorRegistry.executors.keySet())) {
            if (scheduledThreadPoolExecutor.isShutdown()) {
                ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
            } else {
                scheduledThreadPoolExecutor.purge();
            }
        }
    }
}

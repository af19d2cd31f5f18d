/*
 * Runs a wrapped Runnable and logs any Exception it throws under the "Executor" tag instead of
 * propagating it; Errors still escape.
 */
package app.support;

import com.google.android.datatransport.runtime.logging.Logging;

public class ExceptionLoggingRunnable implements Runnable {
    public final Runnable task;

    public ExceptionLoggingRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } catch (Exception e) {
            Logging.e("Executor", "Background execution failure.", e);
        }
    }
}

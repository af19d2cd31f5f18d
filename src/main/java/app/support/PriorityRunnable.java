/*
 * Wraps a runnable and, before running it, sets the current thread's priority to 10
 * (Process.THREAD_PRIORITY_BACKGROUND).
 */
package app.support;

public class PriorityRunnable implements Runnable {

    public final Runnable runnable;

    public PriorityRunnable(ThreadFactoryHolder threadFactoryHolder, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}

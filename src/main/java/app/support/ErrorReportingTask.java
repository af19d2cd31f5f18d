/*
 * Runnable base whose run calls the subclass's doWork and sends any Exception it throws to an
 * optional TaskCompletionSourceWrapper through trySetException.
 */
package app.support;

import androidx.annotation.Nullable;

public abstract class ErrorReportingTask implements Runnable {

    @Nullable
    public final TaskCompletionSourceWrapper errorCallback;

    public abstract void doWork();

    public ErrorReportingTask() {
        this.errorCallback = null;
    }

    public ErrorReportingTask(@Nullable TaskCompletionSourceWrapper taskCompletionSourceWrapper) {
        this.errorCallback = taskCompletionSourceWrapper;
    }

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            TaskCompletionSourceWrapper taskCompletionSourceWrapper = this.errorCallback;
            // With no callback, as after the no-argument constructor, the exception is dropped.
            // Errors are not caught and still propagate.
            if (taskCompletionSourceWrapper != null) {
                taskCompletionSourceWrapper.trySetException(e);
            }
        }
    }
}

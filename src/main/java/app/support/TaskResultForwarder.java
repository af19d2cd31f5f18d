/*
 * A Continuation that copies a finished task's outcome into a completion source: the result on
 * success, otherwise the task's exception. The try-setters leave a source that has already
 * completed unchanged, and requireNonNull throws if the task has no exception.
 */
package app.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskResultForwarder implements Continuation {
    public final TaskCompletionSource completionSource;

    public TaskResultForwarder(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = this.completionSource;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.trySetException(exception);
        }
        return null;
    }
}

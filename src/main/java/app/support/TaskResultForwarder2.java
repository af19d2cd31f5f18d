/*
 * Continuation that copies a finished task's outcome into a TaskCompletionSource, either its
 * result or its exception, and returns null to the chained task.
 */
package app.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.Objects;

public final class TaskResultForwarder2 implements Continuation {
	public final TaskCompletionSource completionSource;

	public TaskResultForwarder2(TaskCompletionSource completionSource) {
		this.completionSource = completionSource;
	}

	@Override
	public final Object then(Task task) {
		TaskCompletionSource completionSource = this.completionSource;
		if (task.isSuccessful()) {
			Object result = task.getResult();
			completionSource.trySetResult(result);
		} else {
			Exception exception = task.getException();
			// A failed task with no exception throws NullPointerException here and leaves the
			// source incomplete.
			Objects.requireNonNull(exception);
			completionSource.trySetException(exception);
		}
		return null;
	}
}

/*
 * Wraps a Firebase RequestDeduplicator and a request key as a task continuation. When the task
 * finishes, it reports the task to the deduplicator under that key and passes the same task on
 * unchanged.
 */
package app.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RequestDeduplicator;

public final class DedupeContinuation implements Continuation {
    public final RequestDeduplicator deduplicator;
    public final String key;

    public DedupeContinuation(RequestDeduplicator requestDeduplicator, String key) {
        this.deduplicator = requestDeduplicator;
        this.key = key;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The completed task is handed back with its key, and the same Task is returned so later
        // continuations see the original result rather than a new task.
        this.deduplicator.finishRequest(this.key, task);
        return task;
    }
}

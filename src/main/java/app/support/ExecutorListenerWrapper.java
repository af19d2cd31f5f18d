/*
 * Relays a task's result to a completion listener on a given executor. The relay is skipped when
 * no listener was supplied.
 */
package app.support;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class ExecutorListenerWrapper implements AdsResultListener {
    public final Executor executor;
    public final Object lock;
    @GuardedBy("lock")
    @Nullable
    public final CompletionListener listener;

    @Override
    public final void onResult(CompletableTask task) {
        // Only the null check runs under the lock. Execute is called after the lock is released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The notifier gets this wrapper and the task, and delivery happens whenever the executor
        // runs it.
        this.executor.execute(new ListenerNotifier(this, task));
    }

    public ExecutorListenerWrapper(Executor executor, CompletionListener completionListener) {
        this.executor = executor;
        this.listener = completionListener;
        this.lock = new Object();
    }
}

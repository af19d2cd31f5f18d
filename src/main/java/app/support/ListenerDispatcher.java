/*
 * Forwards failed task results to an optional failure listener, using the given executor.
 * Successful tasks are ignored, and when no listener was supplied the failure is dropped without
 * touching the executor.
 */
package app.support;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.play.core.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements AdsResultListener {
    public final Executor executor;
    @GuardedBy("lock")
    @Nullable
    public final OnFailureListener listener;
    public final Object lock = new Object();

    public ListenerDispatcher(Executor executor2, OnFailureListener listener2) {
        this.executor = executor2;
        this.listener = listener2;
    }

    @Override
    public final void onResult(CompletableTask task) {
        if (!task.isSuccessful()) {
            // The null check runs under the lock, but execute is called after the lock is
            // released.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // FailureDispatcher receives this dispatcher and the task, and it delivers the failure
            // to the listener.
            this.executor.execute(new FailureDispatcher(this, task));
        }
    }
}

/*
 * Runnable that hands the stored exception of a completed task to the owner's failure listener, if
 * one is registered when it runs.
 */
package app.support;

import com.google.android.play.core.tasks.OnFailureListener;

public final class FailureDispatcher implements Runnable
{
    public final CompletableTask result;
    public final ListenerDispatcher owner;

    public FailureDispatcher(final ListenerDispatcher owner, final CompletableTask result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // The owner's lock is held for the whole call, and result.lock is taken inside it, so the
        // lock order is owner first, then result.
        synchronized (this.owner.lock) {
            OnFailureListener listener = this.owner.listener;
            if (listener != null) {
                CompletableTask result = this.result;
                Exception exception;
                synchronized (result.lock) {
                    exception = result.exception;
                }
                listener.onFailure(exception);
            }
        }
    }
}

/*
 * Runs a delegate Runnable posted on an Android Handler and lets the caller cancel it. Exceptions
 * from the delegate go to Numbers.onError instead of the handler's thread.
 */
package app.support;

import android.os.Handler;

public final class HandlerDisposable implements Runnable, Disposable2 {
    public final Handler handler;
    public final Runnable delegate;
    /**
     * Volatile so a dispose on one thread is visible to readers on another.
     */
    public volatile boolean disposed;

    @Override
    public final void dispose() {
        // Removes any pending posts of this wrapper from the handler before the flag is set.
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.delegate.run();
        } catch (Throwable e) {
            // Catches every Throwable so a failing delegate does not reach the Handler's looper.
            Numbers.onError(e);
        }
    }

    public HandlerDisposable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.delegate = runnable;
    }
}

/*
 * Delivers a completed task's result to the owner's current listener, if one is set.
 */
package app.support;

public final class SuccessCallbackRunnable implements Runnable {
    public final ThrottledListener owner;
    public final CompletableTask result;

   @Override
   public final void run() {
        Object lock = owner.lock;
        // Reading and calling the listener while holding the owner's lock keeps code that uses the
        // same lock from replacing the listener during delivery.
        synchronized (lock) {

            @SuppressWarnings("unchecked")
            ResultCallback2 callback = owner.listener;
            if (callback != null) {
                callback.onSuccess(result.getResult());
            }
        }
    }

    public SuccessCallbackRunnable(ThrottledListener owner, CompletableTask result) {
        this.owner = owner;
        this.result = result;
    }
}

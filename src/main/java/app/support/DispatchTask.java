/*
 * Runnable that delivers one completed task to its owner's current listener, reading and calling
 * that listener while holding the owner's lock.
 */
package app.support;

public final class DispatchTask implements Runnable {
    public final ExecutorListenerWrapper owner;
    public final CompletableTask result;

    public DispatchTask(ExecutorListenerWrapper convertExportOptions, CompletableTask result) {
        this.owner = convertExportOptions;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Holding the lock makes any other code that changes the listener under the same lock wait
        // until this delivery ends; a null listener skips delivery.
        synchronized (this.owner.lock) {
            CompletionListener listener = this.owner.listener;
            if (listener != null) {
                listener.onComplete(this.result);
            }
        }
    }
}

// Stands in for Play Core's internal task-listener runnable (tasks internals, not served under this
// name): runs the wrapped CompletionListener on the task, unless it was cleared.
package app.support;

public final class ListenerNotifier implements Runnable {
    private final ExecutorListenerWrapper wrapper;
    private final CompletableTask task;

    public ListenerNotifier(ExecutorListenerWrapper wrapper, CompletableTask task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (wrapper.lock) {
            if (wrapper.listener != null) {
                wrapper.listener.onComplete(task);
            }
        }
    }
}

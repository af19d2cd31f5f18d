package app.support;

/**
 * Источник задачи завершения. Это обеспечивает контроль над состоянием и результатом связанной {@link CompletableTask}.
 */
public final class TaskCompletionSourceWrapper {

    public final CompletableTask source;

    /** Создает новый экземпляр с базовой задачей. */
    public TaskCompletionSourceWrapper() {
        source = new CompletableTask<>();
    }

    /** Устанавливает ошибку связанной задачи. */
    public boolean trySetException(Exception exception) {
        // Only the first completion wins; once a result or exception is set, this returns false
        // and changes nothing.
        CompletableTask task = this.source;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed after the lock is released, so callbacks never run while holding
        // it.
        task.listeners.drain(task);
        return true;
    }

    /** Устанавливает результат связанной задачи. */
    public boolean trySetResult(Object result) {
        // Follows the same first-wins rule as trySetException, and it shares the complete flag
        // with it.
        CompletableTask task = this.source;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        task.listeners.drain(task);
        return true;
    }
}

package app.support;

/** Runs its task with the observer as the emitter that the task completes or fails. */
public final class CreateSource extends ReactiveSource {
    public final EventConsumer<SourceObserver> task;

    public CreateSource(EventConsumer<SourceObserver> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(SourceObserver observer) {
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        try {
            task.accept(observer);
        } catch (Throwable error) {
            observer.onError(error);
        }
    }
}

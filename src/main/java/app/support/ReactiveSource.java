package app.support;

/**
 * A piece of work that runs when subscribed to and ends in completion or an error. The sources
 * wrap one another: CreateSource runs the work, SubscribeOnSource moves the run to a scheduler,
 * ObserveOnSource delivers the end on a scheduler, CallbackSource adds side callbacks.
 */
public abstract class ReactiveSource {

    public final void subscribe(SourceObserver observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(SourceObserver observer);
}

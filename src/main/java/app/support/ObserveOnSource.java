/*
 * Re-delivers the end signal of a source that only completes or fails onto a scheduler, since the
 * wrapping observer forwards onComplete and onError through scheduler.scheduleDirect.
 */
package app.support;

/** Delivers its source's completion or error to the observer on the scheduler. */
public final class ObserveOnSource extends ReactiveSource {
    public final ReactiveSource source;
    public final Scheduler scheduler;

    public ObserveOnSource(ReactiveSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SourceObserver observer) {
        source.subscribe(new SourceObserver() {
            @Override
            public void onSubscribe(Disposable2 disposable) {
                // Forwarded at once and not scheduled, so the observer holds the disposable before
                // any end signal can reach it.
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                scheduler.scheduleDirect(observer::onComplete);
            }

            @Override
            public void onError(Throwable error) {
                scheduler.scheduleDirect(() -> observer.onError(error));
            }
        });
    }
}

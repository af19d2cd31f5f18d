package app.support;

/** Subscribes to its source on the scheduler, so the source's work runs there. */
public final class SubscribeOnSource extends ReactiveSource {
    public final ReactiveSource source;
    public final Scheduler scheduler;

    public SubscribeOnSource(ReactiveSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SourceObserver observer) {
        scheduler.scheduleDirect(() -> source.subscribe(observer));
    }
}

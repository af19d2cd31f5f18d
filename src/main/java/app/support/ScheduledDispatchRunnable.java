/*
 * Defers a dispatch: when run, it hands the dispatcher a new AdLoadedListener2 built around this
 * runnable, from which its owner and sink fields stay readable.
 */
package app.support;

public class ScheduledDispatchRunnable implements Runnable {

    public final ScarAdLoader2 owner;

    public final AdDispatcher dispatcher;

    public final AdConfigEntry sink;

    public ScheduledDispatchRunnable(ScarAdLoader2 scarAdLoader2, AdDispatcher dispatcher, AdConfigEntry sink) {
        this.owner = scarAdLoader2;
        this.dispatcher = dispatcher;
        this.sink = sink;
    }

    @Override
    public void run() {
        dispatcher.dispatch(new AdLoadedListener2(this));
    }
}

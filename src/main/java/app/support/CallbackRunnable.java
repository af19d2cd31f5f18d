/*
 * A Runnable that, when run, gives the dispatcher a DispatchCallback that wraps this object, so
 * the callback can reach the loader, dispatcher and request stored here.
 */
package app.support;

public class CallbackRunnable implements Runnable {
    public final ScarAdapter loader;
    public final ScarDispatcher dispatcher;
    public final AdConfigEntry request;

    public CallbackRunnable(ScarAdapter scarAdapter, ScarDispatcher scarDispatcher, AdConfigEntry adConfigEntry) {
        this.loader = scarAdapter;
        this.dispatcher = scarDispatcher;
        this.request = adConfigEntry;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.dispatcher.dispatch(new DispatchCallback(this));
    }
}

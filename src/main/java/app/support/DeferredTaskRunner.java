/*
 * A Runnable that gives the dispatcher a new AdLoadedCallback built around this runner, through
 * which the callback can reach the owner, dispatcher and result handler held here.
 */
package app.support;

public class DeferredTaskRunner implements Runnable {
    public final ScarAdLoader2 owner;
    public final GmaInterstitialLoader taskDispatcher;
    public final AdConfigEntry resultHandler;

    public DeferredTaskRunner(ScarAdLoader2 owner, GmaInterstitialLoader taskDispatcher, AdConfigEntry resultHandler) {
        this.owner = owner;
        this.taskDispatcher = taskDispatcher;
        this.resultHandler = resultHandler;
    }

    @Override
    public void run() {
        taskDispatcher.dispatch(new AdLoadedCallback(this));
    }
}

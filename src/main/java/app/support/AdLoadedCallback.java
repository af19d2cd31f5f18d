/*
 * When an ad finishes loading, stores the holder's task dispatcher in its owner's result map under
 * the result handler's key.
 */
package app.support;

public class AdLoadedCallback implements AdLoadListener {
    public final DeferredTaskRunner holder;

    public AdLoadedCallback(DeferredTaskRunner task) {
        this.holder = task;
    }

    @Override
    public void onAdLoaded() {
        ResultHandler resultHandler = this.holder.resultHandler;
        TaskDispatcher dispatcher = this.holder.taskDispatcher;
        this.holder.owner.resultMap.put(resultHandler.key, dispatcher);
    }
}

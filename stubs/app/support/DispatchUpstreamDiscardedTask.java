// Stands in for the runnable EventDispatcher2 posts to a listener's handler in the ExoPlayer copies
// (one of MediaSourceEventListener.EventDispatcher's lambdas there), as ConnectionFailureTask does
// for load errors: hands the listener discarded upstream data of the given period.
package app.support;

public final class DispatchUpstreamDiscardedTask implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final MediaLoadListener listener;
    public final MediaPeriodId mediaPeriodId;
    public final PositionInfo positionInfo;

    public DispatchUpstreamDiscardedTask(EventDispatcher2 dispatcher, MediaLoadListener listener, MediaPeriodId mediaPeriodId, PositionInfo positionInfo) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.positionInfo = positionInfo;
    }

    @Override
    public void run() {
        listener.onUpstreamDiscarded(dispatcher.windowIndex, mediaPeriodId, positionInfo);
    }
}

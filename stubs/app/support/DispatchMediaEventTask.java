// Stands in for the runnable EventDispatcher2 posts to a listener's handler in the ExoPlayer copies
// (one of MediaSourceEventListener.EventDispatcher's lambdas there), as ConnectionFailureTask does
// for load errors: hands the listener a downstream format change.
package app.support;

public final class DispatchMediaEventTask implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final MediaLoadListener listener;
    public final PositionInfo positionInfo;

    public DispatchMediaEventTask(EventDispatcher2 dispatcher, MediaLoadListener listener, PositionInfo positionInfo) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.positionInfo = positionInfo;
    }

    @Override
    public void run() {
        listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, positionInfo);
    }
}

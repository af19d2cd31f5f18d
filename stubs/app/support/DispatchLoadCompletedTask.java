// Stands in for the runnable EventDispatcher2 posts to a listener's handler in the ExoPlayer copies
// (one of MediaSourceEventListener.EventDispatcher's lambdas there), as ConnectionFailureTask does
// for load errors: hands the listener a load that completed.
package app.support;

import com.google.android.exoplayer2.source.LoadEventInfo;

public final class DispatchLoadCompletedTask implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final MediaLoadListener listener;
    public final LoadEventInfo loadEventInfo;
    public final PositionInfo positionInfo;

    public DispatchLoadCompletedTask(EventDispatcher2 dispatcher, MediaLoadListener listener, LoadEventInfo loadEventInfo, PositionInfo positionInfo) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.positionInfo = positionInfo;
    }

    @Override
    public void run() {
        listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, positionInfo);
    }
}

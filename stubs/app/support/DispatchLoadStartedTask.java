// Stands in for the runnable EventDispatcher2 posts to a listener's handler in the ExoPlayer copies
// (one of MediaSourceEventListener.EventDispatcher's lambdas there), as ConnectionFailureTask does
// for load errors: hands the listener a load that started.
package app.support;

import com.google.android.exoplayer2.source.LoadEventInfo;

public final class DispatchLoadStartedTask implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final MediaLoadListener listener;
    public final LoadEventInfo loadEventInfo;
    public final PositionInfo positionInfo;

    public DispatchLoadStartedTask(EventDispatcher2 dispatcher, MediaLoadListener listener, LoadEventInfo loadEventInfo, PositionInfo positionInfo) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.positionInfo = positionInfo;
    }

    @Override
    public void run() {
        listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, positionInfo);
    }
}

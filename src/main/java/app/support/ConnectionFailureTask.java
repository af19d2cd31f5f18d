/*
 * Captures the arguments of one load-error report so the report can be delivered later as a
 * Runnable. run reads the dispatcher's windowIndex and mediaPeriodId when it executes, not at
 * construction, and passes them with the stored event data, error and cancel flag to
 * listener.onLoadError.
 */
package app.support;

import java.io.IOException;
import com.google.android.exoplayer2.source.LoadEventInfo;

public final class ConnectionFailureTask implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final MediaLoadListener listener;
    public final LoadEventInfo loadEventInfo;
    public final PositionInfo positionInfo;
    public final IOException error;
    public final boolean wasCanceled;

    public ConnectionFailureTask(EventDispatcher2 dispatcher, MediaLoadListener listener, LoadEventInfo loadEventInfo, PositionInfo positionInfo, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.positionInfo = positionInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        MediaLoadListener listener = this.listener;
        EventDispatcher2 dispatcher = this.dispatcher;
        listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, this.loadEventInfo, this.positionInfo, this.error, this.wasCanceled);
    }
}

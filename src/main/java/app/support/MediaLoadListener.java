/*
 * Callbacks for stages of media loading: start, completion, cancellation and error, plus changes
 * to the downstream format and discarded upstream data. Each callback carries a window index and
 * PositionInfo, and most also carry LoadEventInfo.
 */
package app.support;

import androidx.annotation.Nullable;

import java.io.IOException;
import com.google.android.exoplayer2.source.LoadEventInfo;

public interface MediaLoadListener {
	void onLoadStarted(int windowId, @Nullable MediaPeriodId period, LoadEventInfo info, PositionInfo data);

	void onLoadCompleted(int windowId, @Nullable MediaPeriodId period, LoadEventInfo info, PositionInfo data);

	void onLoadCanceled(int windowId, @Nullable MediaPeriodId period, LoadEventInfo info, PositionInfo data);

	/**
	 * Receives the IOException that caused the failure and a canceled flag.
	 */
	void onLoadError(int windowId, @Nullable MediaPeriodId period, LoadEventInfo info, PositionInfo data, IOException ex, boolean canceled);

	void onDownstreamFormatChanged(int windowId, @Nullable MediaPeriodId period, PositionInfo data);

	void onUpstreamDiscarded(int windowId, MediaPeriodId period, PositionInfo data);
}

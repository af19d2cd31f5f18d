/*
 * Forwards a timeline but marks every period and window it returns as a placeholder. The flag is
 * set after the delegate fills the object, so the delegate cannot overwrite it, and all other
 * fields come from the delegate unchanged.
 */
package app.support;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public class DynamicTimeline2 extends ForwardingTimeline {
    public DynamicTimeline2(Timeline delegate) {
        super(delegate);
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period,
                                     boolean setIds) {
        super.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window,
                                     long defaultPositionMs) {
        super.getWindow(windowIndex, window, defaultPositionMs);
        window.isPlaceholder = true;
        return window;
    }
}

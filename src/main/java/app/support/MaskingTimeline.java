/*
 * Timeline wrapper that reports one chosen period UID and one chosen window UID as fixed
 * placeholder values. It maps the period placeholder back when an index is looked up. Each read
 * goes to the wrapped timeline first, and then any matching UID is replaced.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.util.Util;

/**
 * Masks placeholder UIDs used within a timeline.
 */
public final class MaskingTimeline extends ForwardingTimeline {

    /**
     * Single shared marker returned in place of periodUid; as a plain Object it equals only
     * itself.
     */
    public static final Object placeholder = new Object();

    @Nullable public final Object periodUid;
    @Nullable public final Object windowUid;

    public MaskingTimeline(
            Timeline timeline, @Nullable Object windowUid, @Nullable Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        Timeline timeline = this.timeline;
        // Reverses the masking in getPeriod and getUidOfPeriod: a placeholder lookup resolves to
        // the real periodUid. When periodUid is null, the placeholder is passed on unchanged.
        if (placeholder.equals(uid) && periodUid != null) {
            uid = periodUid;
        }
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // The uid is replaced only when setIds is true, so a call that does not ask for ids gets
        // the period exactly as the wrapped timeline filled it.
        if (Util.areEqual(period.uid, periodUid) && setIds) {
            period.uid = placeholder;
        }
        return period;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Object uid = timeline.getUidOfPeriod(periodIndex);
        return Util.areEqual(uid, periodUid) ? placeholder : uid;
    }

    @Override
    public Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // Windows are masked with the library's SINGLE_WINDOW_UID, not with this class's
        // placeholder, so getIndexOfPeriod has no window counterpart to reverse.
        if (Util.areEqual(window.uid, windowUid)) {
            window.uid = Timeline.Window.SINGLE_WINDOW_UID;
        }
        return window;
    }
}

/*
 * ExoPlayer Timeline with exactly one window and one period, both marked as placeholders and both
 * with unset durations. Each lookup ignores its index argument and describes that same window or
 * period. The period's uid is the shared MaskingTimeline.placeholder object.
 */
package app.support;

import androidx.annotation.VisibleForTesting;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline.Window;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

/**
 * Timeline used as placeholder: a single dynamic window and a single period, both with an
 * unknown duration.
 */
@VisibleForTesting
public final class PlaceholderTimeline extends Timeline {

    public final MediaItem placeholderWindowSource;

    public PlaceholderTimeline(MediaItem placeholderMediaItem) {
        this.placeholderWindowSource = placeholderMediaItem;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // The window is dynamic and not seekable. Its start times and duration are unset, its
        // default position is 0, and it spans period 0 only.
        window.set(
                Window.SINGLE_WINDOW_UID,
                /* mediaItem= */ placeholderWindowSource,
                /* manifest= */ null,
                /* presentationStartTimeMs= */ C.TIME_UNSET,
                /* windowStartTimeMs= */ C.TIME_UNSET,
                /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
                /* isSeekable= */ false,
                /* isDynamic= */ true,
                /* liveConfiguration= */ null,
                /* defaultPositionUs= */ 0,
                /* durationUs= */ C.TIME_UNSET,
                /* firstPeriodIndex= */ 0,
                /* lastPeriodIndex= */ 0,
                /* positionInFirstPeriodUs= */ 0);
        // set() takes no placeholder argument, so the flag is assigned afterwards.
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // When setIds is false, both id and uid stay null. Otherwise id is 0 and uid is the shared
        // placeholder object. The duration is unset and there are no ads.
        period.set(
                setIds ? 0 : null,
                setIds ? MaskingTimeline.placeholder : null,
                0,
                C.TIME_UNSET,
                0,
                AdPlaybackState.NONE,
                /* isPlaceholder= */ true);
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // The comparison is by identity: only the exact MaskingTimeline.placeholder object maps to
        // period 0, and any other uid gives C.INDEX_UNSET.
        return uid == MaskingTimeline.placeholder ? 0 : C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return MaskingTimeline.placeholder;
    }
}

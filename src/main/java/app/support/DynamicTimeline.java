/*
 * Presents a DASH-style manifest to the player as a timeline with one window whose periods map
 * one-to-one to the manifest's periods. Period uids are Integers offset by firstPeriodIndex, so
 * getUidOfPeriod and getIndexOfPeriod undo each other. getWindow computes the default position;
 * for a live manifest with a time-shift buffer and no total duration, it first adds the projection
 * and then realigns the position using the index of the period's first type-2 entry.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;


public final class DynamicTimeline extends Timeline {
    public final long periodDurationUs;
    public final long defaultPositionUs;
    public final int firstPeriodIndex;
    public final long windowDurationUs;
    public final long windowStartUs;
    public final DashManifest manifest;
    @Nullable
    public final LiveConfig periodDataHolder;
    public final long offsetInFirstPeriodUs;
    public final MediaItem mediaItem;
    public final long liveEdgeOffsetUs;

    public DynamicTimeline(long windowStartUs, long periodDurationUs, long windowDurationUs, int firstPeriodIndex, long offsetInFirstPeriodUs, long liveEdgeOffsetUs, long defaultPositionUs, DashManifest manifestInfo, MediaItem mediaItem, @Nullable LiveConfig chunkExtractor) {
        // A LiveConfig must be supplied exactly when the manifest is dynamic, and must be null for
        // a static one.
        Assertions.checkArgument(manifestInfo.dynamic == (chunkExtractor != null));
        this.windowStartUs = windowStartUs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.offsetInFirstPeriodUs = offsetInFirstPeriodUs;
        this.liveEdgeOffsetUs = liveEdgeOffsetUs;
        this.defaultPositionUs = defaultPositionUs;
        this.manifest = manifestInfo;
        this.mediaItem = mediaItem;
        this.periodDataHolder = chunkExtractor;
    }

    /**
     * True only for a live manifest whose time-shift buffer depth is set and whose total duration
     * is not; both fields are compared against the same sentinel value.
     */
    public static boolean isDynamic(DashManifest manifestInfo) {
        return manifestInfo.dynamic && manifestInfo.timeShiftBufferDepthUs != -9223372036854775807L && manifestInfo.durationUs == -9223372036854775807L;
    }

    @Override
    public int getIndexOfPeriod(Object object) {
        boolean isInteger = object instanceof Integer;
        int notFound = -1;
        if (!isInteger) {
            return -1;
        }
        // Example: with firstPeriodIndex 5 and three periods, uid 6 gives index 1, while uid 4 or
        // 8 gives -1.
        int periodIndex = (Integer)object - this.firstPeriodIndex;
        return periodIndex < 0 || periodIndex >= this.getPeriodCount() ? notFound : periodIndex;
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Assertions.checkIndex(periodIndex, 0, this.getPeriodCount());
        // The period's position in the window is its start relative to period 0, converted from
        // milliseconds to microseconds, minus the part of the first period before the window: a
        // start 2000 ms later with an offset of 500000 gives 1500000. Ids are filled only when
        // setIds is true.
        period.set(setIds ? this.manifest.periods.get(periodIndex).id : null, setIds ? Integer.valueOf(this.firstPeriodIndex + periodIndex) : null, 0, this.manifest.getPeriodDurationUs(periodIndex), Util.msToUs(this.manifest.periods.get(periodIndex).startTime - this.manifest.getPeriod(0).startTime) - this.offsetInFirstPeriodUs);
        return period;
    }

    @Override
    public int getPeriodCount() {
        return this.manifest.getPeriodCount();
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Assertions.checkIndex(periodIndex, 0, this.getPeriodCount());
        return this.firstPeriodIndex + periodIndex;
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long projectionUs) {
        // Only window 0 exists.
        Assertions.checkIndex(windowIndex, 0, 1);
        long positionUs = this.defaultPositionUs;
        if (DynamicTimeline.isDynamic(this.manifest)) {
            BasicWatchFragment basicWatchFragment;
            // A positive projection moves the default position forward; if that passes
            // liveEdgeOffsetUs the position becomes the sentinel value and is not realigned.
            if (projectionUs > 0L && (positionUs += projectionUs) > this.liveEdgeOffsetUs) {
                positionUs = -9223372036854775807L;
            } else {
                // Turns the window position into a period index and an offset inside that period
                // by subtracting period durations, never moving past the last period. Example:
                // offset 1 s, position 5 s, durations 4 s and 10 s give period 1, 2 s in.
                long positionInPeriod = this.offsetInFirstPeriodUs + positionUs;
                int periodIndex = 0;
                long periodDuration = this.manifest.getPeriodDurationUs(0);
                while (periodIndex < this.manifest.getPeriodCount() - 1 && positionInPeriod >= periodDuration) {
                    positionInPeriod -= periodDuration;
                    periodDuration = this.manifest.getPeriodDurationUs(++periodIndex);
                }
                ManifestInfo manifestInfo = this.manifest.getPeriod(periodIndex);
                int entryCount = manifestInfo.entries.size();
                // find the first entry of type 2, or -1 if there is none
                int entryIndex = 0;
                while (true) {
                    if (entryIndex >= entryCount) {
                        entryIndex = -1;
                        break;
                    }
                    if (manifestInfo.entries.get(entryIndex).type == 2) {
                        break;
                    }
                    ++entryIndex;
                }
                // When a type-2 entry exists and its index has a nonzero adjusted time,
                // positionInPeriod is replaced by the index's time for it; positionUs minus
                // positionInPeriod is the period's start in window time, so the result stays in
                // window time.
                if (entryIndex != -1 && (basicWatchFragment = manifestInfo.entries.get(entryIndex).representations.get(0).getIndex()) != null && basicWatchFragment.getAdjustedTime(periodDuration) != 0L) {
                    positionUs = basicWatchFragment.getTimeUs(basicWatchFragment.getRelativeTime(positionInPeriod, periodDuration)) + positionUs - positionInPeriod;
                }
            }
        }
        // The window spans periods 0 to getPeriodCount() - 1, is always seekable, and is marked
        // live by the same isDynamic test.
        window.set(Timeline.Window.DEFAULT_UID, this.mediaItem, this.manifest, this.windowStartUs, this.periodDurationUs, this.windowDurationUs, true, DynamicTimeline.isDynamic(this.manifest), this.periodDataHolder, positionUs, this.liveEdgeOffsetUs, 0, this.getPeriodCount() - 1, this.offsetInFirstPeriodUs);
        return window;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }
}

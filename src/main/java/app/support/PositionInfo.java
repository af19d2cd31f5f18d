/*
 * Immutable holder of playback position data: period and window indexes, an optional Format, a
 * next-window index, an optional period uid and two millisecond times.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;

public final class PositionInfo {
    public final int nextWindowIndex;
    public final int periodIndex;
    @Nullable
    public final Object periodUid;
    public final int windowIndex;
    @Nullable
    public final Format mediaPeriodId;
    public final long positionMs;
    public final long contentPositionMs;

    public PositionInfo(final int n) {
        // Sets only periodIndex; windowIndex becomes -1, nextWindowIndex 0, both times
        // -9223372036854775807 (Long.MIN_VALUE + 1), and both nullable fields null.
        this(n, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Parameter order differs from field declaration order, so callers must follow this list.
     */
    public PositionInfo(final int periodIndex, final int windowIndex, @Nullable final Format mediaPeriodId, final int nextWindowIndex, @Nullable final Object periodUid, final long positionMs, final long contentPositionMs) {
        this.periodIndex = periodIndex;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.nextWindowIndex = nextWindowIndex;
        this.periodUid = periodUid;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }
}

/*
 * Steps through a list of segments by index, from 0 to size minus 1, and reports chunk times
 * offset by startTimeUs. An empty list gives the range 0 to -1.
 */
package app.support;

import androidx.annotation.VisibleForTesting;

import java.util.List;

@VisibleForTesting
public final class SegmentListIndex extends RangeIterator {
    public final List<BaseSegment> segments;
    public final long startTimeUs;

    public SegmentListIndex(String str, long j, List<BaseSegment> list) {
        super(0L, list.size() - 1);
        this.startTimeUs = j;
        this.segments = list;
    }

    @Override
    public long getChunkEndTimeUs() {
        checkCurrent();
        BaseSegment baseSegment = this.segments.get((int) this.current);
        // Example: a startTimeUs of 1000 plus a segment start of 2000 and a duration of 500 gives
        // an end of 3500.
        return this.startTimeUs + baseSegment.startTimeUs + baseSegment.durationUs;
    }

    @Override
    public long getChunkStartTimeUs() {
        checkCurrent();
        return this.startTimeUs + this.segments.get((int) this.current).startTimeUs;
    }
}

/*
 * A media representation that also acts as its own seek-time map. getMultiSegmentIndex returns
 * this, and nearly every timing and seek query is delegated to the wrapped SegmentBase. The cache
 * key and index URL are always null. getStartTime is the only method that combines several
 * segment-base lookups into one value.
 */
package app.support;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.List;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

public class DashSegmentIndex extends MediaRepresentation implements SeekTimeMap {

    @VisibleForTesting
    public final SegmentBase index;

    /**
     * Passes null as the last superclass argument and keeps segmentBase in index as well, so the
     * delegating methods can reach it.
     */
    public DashSegmentIndex(long revisionId, Format format, List<TrackEntry> baseUrls, SegmentBase segmentBase, @Nullable List<TripleKey> eventMessages, List<TripleKey> inbandEventStreams, List<TripleKey> representationDescription) {
        super(revisionId, format, baseUrls, segmentBase, eventMessages, inbandEventStreams, representationDescription, null);
        index = segmentBase;
    }

    @Override
    @Nullable
    public String getCacheKey() {
        return null;
    }

    @Override
    @Nullable
    public RangedUri getIndexUrl() {
        return null;
    }

    @Override
    public SeekTimeMap getMultiSegmentIndex() {
        return this;
    }

    @Override
    public long getAdjustedTime(long timeUs) {
        return index.getAdjustedTime(timeUs);
    }

    @Override
    public long getDurationUs() {
        return index.durationUs;
    }

    @Override
    public long getStartTime(long rangeDuration, long periodDurationUs) {
        // Returned unchanged whenever the segment base has a timeline.
        long startTime = -9223372036854775807L;
        if (this.index.timeline != null) {
            return startTime;
        } else {
            // Without a timeline: next = first + seek point, and the result is getTimeUs(next) +
            // getFrameIndex(next, rangeDuration) - timeOffsetUs. For example, first 3 and seek
            // point 2 give next 5; with getTimeUs(5) = 10000000, a frame term of 40000 and an
            // offset of 1000000, the result is 9040000.
            long firstSegmentNum = this.index.getDurationForRange(rangeDuration, periodDurationUs);
            long nextSegmentNum = firstSegmentNum + this.index.getSeekPoint(rangeDuration, periodDurationUs);
            return this.index.getTimeUs(nextSegmentNum) + this.index.getFrameIndex(nextSegmentNum, rangeDuration) - this.index.timeOffsetUs;

        }

    }

    @Override
    public boolean isSeekable() {
        return index.isSeekable();
    }

    @Override
    public long getSeekPoint(long timeUs, long periodDurationUs) {
        return index.getSeekPoint(timeUs, periodDurationUs);
    }

    @Override
    public long getFrameIndex(long timeUs, long periodDurationUs) {
        return index.getFrameIndex(timeUs, periodDurationUs);
    }

    @Override
    public long getDurationForRange(long timeUs, long periodDurationUs) {
        return index.getDurationForRange(timeUs, periodDurationUs);
    }

    /**
     * The parameter shadows the field, so the field is reached through this.index.
     */
    @Override
    public long getTimeUs(long index) {
        return this.index.getTimeUs(index);
    }

    @Override
    public long getRelativeTime(long regionStart, long absoluteTime) {
        return index.getRelativeTime(regionStart, absoluteTime);
    }

    @Override
    public RangedUri getSeekPointAt(long timeUs) {
        // Passes this index so the segment base can make its lookups through it.
        return index.getSeekPointAt(this, timeUs);
    }

}

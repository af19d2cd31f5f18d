/*
 * Segment index driven by templates. It builds initialization and segment URLs by formatting
 * templates with the format id, bitrate, segment number and start time. It counts segments from an
 * explicit timeline, from a fixed end number, or from the period duration.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.common.math.BigIntegerMath;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

public final class TemplateSegmentIndex extends SegmentBase {

    @Nullable
    public final TemplateFormatter initializationTemplate;

    @Nullable
    public final TemplateFormatter mediaTemplate;

    public final long endNumber;

    public TemplateSegmentIndex(RangedUri initialization, long timescale, long timeOffset, long startNumber, long endNumber, long duration, @Nullable List<TimestampPair> segmentTimeline, long availabilityOffsetUs, @Nullable TemplateFormatter initializationTemplate, @Nullable TemplateFormatter mediaTemplate, long bufferDepthUs, long periodStartUs) {
        super(initialization, timescale, timeOffset, startNumber, duration, segmentTimeline, availabilityOffsetUs, bufferDepthUs, periodStartUs);
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.endNumber = endNumber;
    }

    @Override
    @Nullable
    public RangedUri getInitialization(MediaRepresentation representation) {
        // With an initialization template, the URL is formatted with number 0 and time 0 and
        // covers the whole resource (offset 0, length -1). Otherwise the stored initialization,
        // which may be null, is returned.
        return this.initializationTemplate != null ? new RangedUri(this.initializationTemplate.format(representation.format.id, 0L, representation.format.bitrate, 0L), 0L, -1L) : this.initialization;
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
        List<TimestampPair> list = this.segmentTimeline;
        // Count rules, in order. The timeline size wins. Otherwise, when endNumber is not -1, the
        // count is endNumber - startNumber + 1. Otherwise the sentinel duration checked here gives
        // -1. Otherwise the count is ceil(periodDurationUs * timescale / (duration * 1000000)),
        // computed with BigInteger so the products cannot overflow. Example: 10000000 us,
        // timescale 1000, duration 4000 gives 1e10 / 4e9 = 2.5, which rounds up to 3.
        return list != null ? list.size() : this.endNumber != -1 ? (this.endNumber - this.startNumber) + 1 : periodDurationUs == -9223372036854775807L ? -1L : BigIntegerMath.divide(BigInteger.valueOf(periodDurationUs).multiply(BigInteger.valueOf(this.timescale)), BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000L)), RoundingMode.CEILING).longValue();
    }

    @Override
    public RangedUri getSegmentUrl(MediaRepresentation representation, long segmentIndex) {
        long startTime;
        List<TimestampPair> list = this.segmentTimeline;
        if (list != null) {
            // Timeline entries are indexed from startNumber, so segment 5 with startNumber 1 reads
            // entry 4. An index outside the timeline makes get throw.
            startTime = list.get((int) (segmentIndex - this.startNumber)).first;
        } else {
            // Without a timeline, start time is in timescale units. Example: index 3, startNumber
            // 1, duration 4000 gives 8000.
            startTime = (segmentIndex - this.startNumber) * this.duration;
        }
        return new RangedUri(this.mediaTemplate.format(representation.format.id, segmentIndex, representation.format.bitrate, startTime), 0L, -1L);
    }
}

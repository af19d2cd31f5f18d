package app.support;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public class MultiSegmentSeekMap implements SeekMap {
    public final long durationUs;
    public final SegmentedExtractor segments;

    public MultiSegmentSeekMap(SegmentedExtractor segments, long durationUs) {
        this.segments = segments;
        this.durationUs = durationUs;
    }

    @Override public boolean isSeekable() { return true; }
    @Override public long getDurationUs() { return this.durationUs; }

    /**
     * Takes the seek points with the smallest first position over all streams; ties keep the
     * earlier stream. Throws if there are no streams.
     */
    @Override public SeekPoints getSeekPoints(long timeUs) {
        SeekPoints next = this.segments.streams[0].seekPointsAt(timeUs);
        for (int i = 1; i < this.segments.streams.length; i++) {
            SeekPoints nextOffer = this.segments.streams[i].seekPointsAt(timeUs);
            if (nextOffer.first.position < next.first.position) {
                next = nextOffer;
            }
        }
        return next;
    }
}

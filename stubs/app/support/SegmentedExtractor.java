// Stands in for the extractor whose streams MultiSegmentSeekMap asks for seek points in the
// ExoPlayer copies (the later AviExtractor, not in 2.14.2): each stream's seek points for a time are
// the stream's own.
package app.support;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class SegmentedExtractor {
    public Stream[] streams;

    public interface Stream {
        SeekPoints seekPointsAt(long timeUs);
    }
}

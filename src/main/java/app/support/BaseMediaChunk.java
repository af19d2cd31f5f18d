/*
 * Extends a media chunk with a second start/end time pair and a per-chunk table of sample indices.
 * The constructor passes the shared chunk arguments to the superclass and keeps the extra times
 * itself, while getSampleIndex reads from the table once it has been assigned.
 */
package app.support;

import com.google.android.exoplayer2.upstream.DataSource;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;


public abstract class BaseMediaChunk extends MediaChunk {
    public TrackOutputs output;
    public final long startTimeUs2;
    public int[] sampleIndices;
    public final long endTimeUs2;

    public BaseMediaChunk(DataSource cacheManager, DataSpec hlsUrl, Format mainPlaylistUrl, int selectionReason, @Nullable Object subtitleUrl, long startTimeUs, long endTimeUs, long startTimeUs2, long endTimeUs2, long keyframeInfo) {
        super(cacheManager, hlsUrl, mainPlaylistUrl, selectionReason, subtitleUrl, startTimeUs, endTimeUs, keyframeInfo);
        this.startTimeUs2 = startTimeUs2;
        this.endTimeUs2 = endTimeUs2;
    }

    /**
     * Fails the assertion if sampleIndices has not been assigned yet; an index past the end of the
     * array throws ArrayIndexOutOfBoundsException.
     */
    public final int getSampleIndex(int i) {
        int[] indices = this.sampleIndices;
        Assertions.checkNotNull(indices);
        return ((int[]) indices)[i];
    }
}

/*
 * Contract for a source that loads media chunks against a queue of MediaChunk items. It adjusts
 * seek positions, picks a preferred queue size, decides whether a loading chunk should be
 * cancelled, updates the selected track, and handles completed or failed chunk loads until it is
 * released.
 */
package app.support;

import java.io.IOException;
import java.util.List;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public interface ChunkSource {

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    void maybeThrowError() throws IOException;

    int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

    boolean shouldCancelLoad(
            long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue);

    void updateSelectedTrack(
            long playbackPositionUs,
            long loadPositionUs,
            List<? extends MediaChunk> queue,
            SessionSlot trackSelectionListener);

    void onChunkLoadCompleted(Chunk chunk);

    /**
     * The boolean result is the implementation's decision about the failed chunk load.
     */
    public boolean onLoadError(
            Chunk chunk,
            boolean cancelable,
            LoadErrorHandlingPolicy.LoadErrorInfo cause,
            DrmSessionManager loadErrorHandlingPolicy);

    /** Releases the chunk source. */
    void release();

}

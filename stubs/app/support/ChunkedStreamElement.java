// Stands in for the stream element whose chunks PlaylistChunk iterates in the ExoPlayer copies
// (SmoothStreaming's StreamElement there; the smoothstreaming module is not served): the chunk
// count, each chunk's start time and its duration, in microseconds; the duration is the element's
// own.
package app.support;

public abstract class ChunkedStreamElement {
    public int chunkCount;
    public long[] chunkStartTimesUs;

    public abstract long getChunkDurationUs(int chunkIndex);
}

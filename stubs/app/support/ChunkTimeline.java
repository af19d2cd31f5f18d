// Stands in for the segment timeline a TimelineChunkSource iterates in the ExoPlayer copies: the
// start and end time, in microseconds, of the chunk at an index.
package app.support;

public interface ChunkTimeline {
    long getStartTimeUs(long index);

    long getEndTimeUs(long index);
}

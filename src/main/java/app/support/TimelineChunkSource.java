package app.support;

/**
 * Chunk iterator over an index range that reads each chunk's start and end times from a shared
 * timeline.
 */
public final class TimelineChunkSource extends RangeIterator{

    public final ChunkTimeline timeline;

    public TimelineChunkSource(ChunkTimeline timeline, long beforeFirstIndex, long lastIndex, long initialIndex) {
        super(beforeFirstIndex, lastIndex);
        this.timeline = timeline;
    }

    @Override
    public long getChunkEndTimeUs() {
        // The inherited checkCurrent runs before the timeline is read at the current index.
        checkCurrent();
        return timeline.getEndTimeUs(current);
    }

    @Override
    public long getChunkStartTimeUs() {
        checkCurrent();
        return timeline.getStartTimeUs(current);
    }

}

/*
 * Declares queries a media index answers: whether seeking is possible, total duration, seek points
 * and times over index ranges, and the RangedUri at a seek point.
 */
package app.support;

public interface SeekTimeMap {
    boolean isSeekable();

    long getDurationUs();

    long getSeekPoint(long timeUs, long startTimeUs);

    long getStartTime(long seekPointIndex, long nextSeekPointIndex);

    long getDurationForRange(long startKeyframeIndex, long endKeyframeIndex);

    long getAdjustedTime(long timeUs);

    long getFrameIndex(long frameIndex, long lastFrameIndex);

    RangedUri getSeekPointAt(long seekPointIndex);

    long getTimeUs(long frameIndex);

    long getRelativeTime(long seekPointIndex, long nextSeekPointIndex);
}

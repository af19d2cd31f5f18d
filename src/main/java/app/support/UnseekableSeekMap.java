/*
 * Seek map that answers every query with a fixed value whatever its arguments, except
 * getFrameIndex, which echoes the duration passed in, and getSeekPointAt, which returns the single
 * RangedUri given at construction.
 */
package app.support;

public final class UnseekableSeekMap implements SeekTimeMap {
  public final RangedUri seekPoints;

  public UnseekableSeekMap(RangedUri seekPoints) {
    this.seekPoints = seekPoints;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return 0;
  }

  @Override
  public long getFrameIndex(long timeUs, long durationUs) {
    return durationUs;
  }

  @Override
  public long getAdjustedTime(long timeUs) {
    return 1;
  }

  @Override
  public long getTimeUs(long timeUs) {
    return 0;
  }

  @Override
  public long getDurationForRange(long timeUs, long durationUs) {
    return 0;
  }

  @Override
  public long getStartTime(long timeUs, long durationUs) {
    // Long.MIN_VALUE + 1, returned for every input.
    return -9223372036854775807L;
  }

  @Override
  public long getSeekPoint(long timeUs, long durationUs) {
    return 1;
  }

  @Override
  public long getRelativeTime(long timeUs, long durationUs) {
    return 0;
  }

  @Override
  public RangedUri getSeekPointAt(long timeUs) {
    return seekPoints;
  }
}

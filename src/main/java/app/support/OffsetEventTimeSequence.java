package app.support;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public abstract class OffsetEventTimeSequence extends TimedOutputBuffer implements SubtitleSource {
  @Nullable
  public SubtitleSource delegate;
  public long timeOffsetUs;

  @Override
  public void clear() {
    // After clear every query throws NullPointerException until initialize runs again;
    // timeOffsetUs is kept.
    flags = 0;
    this.delegate = null;
  }

  @Override
  public List<TextCue> getCues(long timeUs) {
    // Queries subtract the offset into the delegate's time base and event times add it back;
    // offset 5000 maps query 8000 to 3000.
    return Objects.requireNonNull(delegate).getCues(timeUs - timeOffsetUs);
  }

  @Override
  public long getEventTime(int index) {
    return Objects.requireNonNull(delegate).getEventTime(index) + timeOffsetUs;
  }

  @Override
  public int getEventTimeCount() {
    return Objects.requireNonNull(delegate).getEventTimeCount();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return Objects.requireNonNull(delegate).getNextEventTimeIndex(timeUs - timeOffsetUs);
  }

  /**
   * Configures an instance for subsequent use.
   *
   * @param timeUs The timestamp of the buffer.
   * @param subtitleSource The source to delegate calls to.
   * @param subsampleOffsetUs An offset added to the timestamps of events returned by
   *     {@link #getEventTime(int)}, or {@link Long#MAX_VALUE} to use {@code timeUs} instead.
   */
  public void initialize(long timeUs, SubtitleSource subtitleSource, long subsampleOffsetUs) {
    // Set before timeUs is reused for the offset, so the buffer keeps the original timestamp.
    super.timeUs = timeUs;
    this.delegate = subtitleSource;
    if (subsampleOffsetUs != Long.MAX_VALUE) {
      timeUs = subsampleOffsetUs;
    }
    this.timeOffsetUs = timeUs;
  }
}

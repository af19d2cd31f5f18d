/*
 * DASH segment index backed by an explicit list of RangedUri entries. The segment count is the
 * list size whatever the period duration. getSegment turns a segment number into a list position
 * by subtracting startNumber; for example, startNumber 5 and segment number 7 return the third
 * entry.
 */
package app.support;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase.SegmentTimelineElement;

public final class SegmentList extends SegmentBase {

  public final @Nullable List<RangedUri> segments;

  public SegmentList(
      RangedUri initialization,
      long timescale,
      long presentationTimeOffset,
      long startNumber,
      long duration,
      @Nullable List<SegmentTimelineElement> presentationTimeline,
      long timeShiftBufferDepth,
      @Nullable List<RangedUri> segments,
      long endNumber,
      long availabilityTimeOffset) {
    super(
        initialization,
        timescale,
        presentationTimeOffset,
        startNumber,
        duration,
        presentationTimeline,
        timeShiftBufferDepth,
        endNumber,
        availabilityTimeOffset);
    this.segments = segments;
  }

  @Override
  public long getSegmentCount(long periodDurationUs) {
    // Throws NullPointerException if the class was built with a null list.
    return segments.size();
  }

  @Override
  public RangedUri getSegment(MediaRepresentation mediaRepresentation, long segmentIndex) {
    // Numbers below startNumber or past the end of the list throw IndexOutOfBoundsException, and
    // the int cast truncates very large differences.
    return segments.get((int) (segmentIndex - startNumber));
  }

  @Override
  public boolean isExplicit() {
    return true;
  }
}

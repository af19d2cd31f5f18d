/*
 * Immutable record of a sample's source segment, time in microseconds and flags.
 */
package app.support;

public final class SampleInfo {

  public final BaseSegment source;
  public final long timeUs;
  public final int flags;
  public final boolean keyFrame;

  public SampleInfo(BaseSegment source, long timeUs, int flags) {
    this.source = source;
    this.timeUs = timeUs;
    this.flags = flags;
    // True only when the source is a DrmSegment whose gap field is set; a null source or any other
    // type gives false.
    keyFrame = source instanceof DrmSegment && ((DrmSegment) source).gap;
  }
}

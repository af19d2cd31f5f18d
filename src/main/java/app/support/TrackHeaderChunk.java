/*
 * Tagged value that also holds a track's channel count, codec name, MIME type and a timestamp, all
 * set once in the constructor.
 */
package app.support;

public final class TrackHeaderChunk extends TaggedValue {
   public final int channelCount;
   public final String codecName;
   public final String mimeType;
   public final long timestampUs;

   public TrackHeaderChunk(int tag, String value, int channelCount, long timestampUs, String codecName, String mimeType) {
      super(tag, value);
      this.channelCount = channelCount;
      this.timestampUs = timestampUs;
      this.codecName = codecName;
      this.mimeType = mimeType;
   }
}

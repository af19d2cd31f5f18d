// Stands in for ExoPlayer's com.google.android.exoplayer2.source.rtsp.RtpPacket.Builder as the
// RtpPacket copy reads it: the header and payload values, as public fields.
package app.support;

public final class RtpHeader {
  public boolean marker;
  public byte payloadType;
  public int sequenceNumber;
  public long timestamp;
  public int ssrc;
  public byte[] payload = new byte[0];
  public byte[] csrc = new byte[0];
}

// Stands in for ExoPlayer's Ac3Util.parseAc3SyncframeInfo under the name the RTP AC-3 copy uses
// (RtpFrameParser.parse). Hands on to the served Ac3Util.
package app.support;

import com.google.android.exoplayer2.audio.Ac3Util;

public final class RtpFrameParser {
  private RtpFrameParser() {}

  public static RtpFrame parse(BitWriter scratch) {
    return new RtpFrame(Ac3Util.parseAc3SyncframeInfo(scratch.bits));
  }
}

// Stands in for ExoPlayer's com.google.android.exoplayer2.audio.Ac3Util.SyncFrameInfo under the
// name the RTP AC-3 copy uses (RtpFrame): the fields it reads.
package app.support;

import com.google.android.exoplayer2.audio.Ac3Util;

public final class RtpFrame {
  public final int frameSize;
  public final int sampleCount;
  public final int sampleRate;

  RtpFrame(Ac3Util.SyncFrameInfo info) {
    frameSize = info.frameSize;
    sampleCount = info.sampleCount;
    sampleRate = info.sampleRate;
  }
}

// Stands in for the members of ExoPlayer's Util the copies call (under the name MediaUtil) that the
// served 2.14.2 Util lacks (another ExoPlayer's API): createHandler(), toUs/toMillis/usToMs
// (C.msToUs/usToMs in 2.14.2) and toLong (an xs:dateTime read from UTF-8 bytes). The copies call
// the served Util for the rest.
package app.support;

import android.os.Handler;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

public final class MediaUtil {
  private MediaUtil() {}

  public static Handler createHandler() {
    return com.google.android.exoplayer2.util.Util.createHandlerForCurrentLooper();
  }

  /** Reads an xs:dateTime held as UTF-8 bytes, in milliseconds. */
  public static long toLong(byte[] utf8DateTime) throws ParserException {
    return com.google.android.exoplayer2.util.Util.parseXsDateTime(
        com.google.android.exoplayer2.util.Util.fromUtf8Bytes(utf8DateTime));
  }

  public static long toMillis(long timeUs) {
    return C.usToMs(timeUs);
  }

  public static long toUs(long timeMs) {
    return C.msToUs(timeMs);
  }

  public static long usToMs(long timeUs) {
    return C.usToMs(timeUs);
  }
}

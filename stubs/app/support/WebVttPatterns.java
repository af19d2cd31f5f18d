// Stands in for ExoPlayer's package-private com.google.android.exoplayer2.source.rtsp.RtspMessageUtil
// under the name the RTSP copies use: its line patterns (request line, status line,
// Content-Length header), toMethodString (methodName) and parseInt.
package app.support;

import com.google.android.exoplayer2.ParserException;
import java.util.regex.Pattern;

public final class WebVttPatterns {
  public static final Pattern CUE_HEADER = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
  public static final Pattern CUE_BLOCK = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
  public static final Pattern TIMESTAMP_HEADER =
      Pattern.compile("Content-Length:\\s?(\\d+)", Pattern.CASE_INSENSITIVE);
  public static final Pattern PATTERN = CUE_HEADER;

  private WebVttPatterns() {}

  /** The method ids are those of ExoPlayer's RtspRequest.METHOD_* (ANNOUNCE = 1 ... TEARDOWN = 12). */
  public static String methodName(int method) {
    switch (method) {
      case 1: return "ANNOUNCE";
      case 2: return "DESCRIBE";
      case 3: return "GET_PARAMETER";
      case 4: return "OPTIONS";
      case 5: return "PAUSE";
      case 6: return "PLAY";
      case 7: return "PLAY_NOTIFY";
      case 8: return "RECORD";
      case 9: return "REDIRECT";
      case 10: return "SETUP";
      case 11: return "SET_PARAMETER";
      case 12: return "TEARDOWN";
      default: throw new IllegalStateException();
    }
  }

  public static int parseInt(String intString) throws ParserException {
    try {
      return Integer.parseInt(intString);
    } catch (NumberFormatException e) {
      throw new ParserException(e);
    }
  }
}

// Stands in for ExoPlayer's Util.formatInvariant under the name the RTSP copies use (FormatUtil).
package app.support;

public final class FormatUtil {
  private FormatUtil() {}

  public static String format(String format, Object... args) {
    return com.google.android.exoplayer2.util.Util.formatInvariant(format, args);
  }
}

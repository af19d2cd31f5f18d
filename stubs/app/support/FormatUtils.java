// Stands in for ExoPlayer's Util.formatInvariant under the name the RTP copies use (FormatUtils).
package app.support;

public final class FormatUtils {
  private FormatUtils() {}

  public static String formatInvariant(String format, Object... args) {
    return com.google.android.exoplayer2.util.Util.formatInvariant(format, args);
  }
}

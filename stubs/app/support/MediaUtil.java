// Stands in for ExoPlayer's Util/C helpers under the name the copies use (MediaUtil): a later
// ExoPlayer's Util members (createHandler(), runOnHandler = postOrRun, binarySearch =
// binarySearchFloor, toUs/toMillis/usToMs = C.msToUs/usToMs). Hands on to the served ExoPlayer 2.14.2.
package app.support;

import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import java.util.List;

public final class MediaUtil {
  public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;
  public static final int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
  public static final byte[] EMPTY_BYTES = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;

  private MediaUtil() {}

  public static boolean areEqual(@Nullable Object o1, @Nullable Object o2) {
    return com.google.android.exoplayer2.util.Util.areEqual(o1, o2);
  }

  public static <T extends Comparable<? super T>> int binarySearch(
      List<? extends Comparable<? super T>> list, T value, boolean inclusive, boolean stayInBounds) {
    return com.google.android.exoplayer2.util.Util.binarySearchFloor(list, value, inclusive, stayInBounds);
  }

  public static Handler createHandler() {
    return com.google.android.exoplayer2.util.Util.createHandlerForCurrentLooper();
  }

  public static String format(String format, Object... args) {
    return com.google.android.exoplayer2.util.Util.formatInvariant(format, args);
  }

  public static String formatInvariant(String format, Object... args) {
    return com.google.android.exoplayer2.util.Util.formatInvariant(format, args);
  }

  public static boolean runOnHandler(Handler handler, Runnable runnable) {
    return com.google.android.exoplayer2.util.Util.postOrRun(handler, runnable);
  }

  public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
    return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(timestamp, multiplier, divisor);
  }

  public static String[] split(String value, String regex) {
    return com.google.android.exoplayer2.util.Util.split(value, regex);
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

// Stands in for ExoPlayer's com.google.android.exoplayer2.util.Util as the copies call it (a later
// ExoPlayer's members, some under R8 names: T = scaleLargeTimestamp, n = formatInvariant,
// a_4 = SDK_INT, searchIndex = binarySearchCeil). Hands on to the served ExoPlayer 2.14.2 Util.
package app.support;

import android.net.Uri;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

public final class Util {
  public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;
  public static final int a_4 = com.google.android.exoplayer2.util.Util.SDK_INT;
  public static final int DEFAULT_VALUE = C.INDEX_UNSET;
  public static final byte[] EMPTY_BYTE_ARRAY = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;

  private Util() {}

  public static boolean areEqual(@Nullable Object o1, @Nullable Object o2) {
    return com.google.android.exoplayer2.util.Util.areEqual(o1, o2);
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

  public static String n(String format, Object... args) {
    return com.google.android.exoplayer2.util.Util.formatInvariant(format, args);
  }

  public static int inferContentType(Uri uri, @Nullable String overrideExtension) {
    return com.google.android.exoplayer2.util.Util.inferContentType(uri, overrideExtension);
  }

  public static long msToUs(long timeMs) {
    return C.msToUs(timeMs);
  }

  public static long parseXsDateTime(String value) throws ParserException {
    return com.google.android.exoplayer2.util.Util.parseXsDateTime(value);
  }

  public static long scale(long divisor, long multiplier, long timestamp) {
    return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(timestamp, multiplier, divisor);
  }

  public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
    return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(timestamp, multiplier, divisor);
  }

  public static long T(long timestamp, long multiplier, long divisor) {
    return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(timestamp, multiplier, divisor);
  }

  public static int searchIndex(long[] array, long value, boolean inclusive, boolean stayInBounds) {
    return com.google.android.exoplayer2.util.Util.binarySearchCeil(array, value, inclusive, stayInBounds);
  }

  public static String[] split(String value, String regex) {
    return com.google.android.exoplayer2.util.Util.split(value, regex);
  }

  public static String[] splitKeyValue(String value, String regex) {
    return value.split(regex, 2);
  }
}

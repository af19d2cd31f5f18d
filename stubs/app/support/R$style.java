// Stands in for the R8-obfuscated ExoPlayer helper the copies import as
// com.google.android.exoplayer2.ui.R$style (ExoPlayer's Assertions and UriUtil folded together).
package app.support;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;

public final class R$style {
  private R$style() {}

  public static void b(boolean expression) {
    Assertions.checkArgument(expression);
  }

  public static void c(boolean expression) {
    Assertions.checkArgument(expression);
  }

  public static void c(boolean expression, Object errorMessage) {
    Assertions.checkArgument(expression, errorMessage);
  }

  public static void checkArgument(boolean expression) {
    Assertions.checkArgument(expression);
  }

  public static void checkArgument(boolean expression, Object errorMessage) {
    Assertions.checkArgument(expression, errorMessage);
  }

  public static int d(int index, int start, int limit) {
    return Assertions.checkIndex(index, start, limit);
  }

  public static int checkIndex(int index, int start, int limit) {
    return Assertions.checkIndex(index, start, limit);
  }

  public static <T> T e(@Nullable T reference, Object errorMessage) {
    return Assertions.checkNotNull(reference, errorMessage);
  }

  public static <T> T checkNotNull(@Nullable T reference) {
    return Assertions.checkNotNull(reference);
  }

  public static void f(boolean expression) {
    Assertions.checkState(expression);
  }

  public static void checkState(boolean expression) {
    Assertions.checkState(expression);
  }

  public static <T> T g(@Nullable T reference) {
    return Assertions.checkStateNotNull(reference);
  }

  public static <T> T h(@Nullable T reference, Object errorMessage) {
    return Assertions.checkStateNotNull(reference, errorMessage);
  }

  public static String x(@Nullable String baseUri, @Nullable String referenceUri) {
    return UriUtil.resolve(baseUri, referenceUri);
  }

  public static Uri z(@Nullable String baseUri, @Nullable String referenceUri) {
    return UriUtil.resolveToUri(baseUri, referenceUri);
  }
}

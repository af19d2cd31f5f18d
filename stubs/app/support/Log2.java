// Stands in for ExoPlayer's com.google.android.exoplayer2.util.Log under the name the copies use
// (w / warn, and f, its R8 name for w). Hands on to the served ExoPlayer Log.
package app.support;

import com.google.android.exoplayer2.util.Log;

public final class Log2 {
  private Log2() {}

  public static void w(String tag, String message) {
    Log.w(tag, message);
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static void f(String tag, String message) {
    Log.w(tag, message);
  }
}

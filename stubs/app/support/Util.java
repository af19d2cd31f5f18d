// Stands in for the members of ExoPlayer's com.google.android.exoplayer2.util.Util that the copies
// call but the served 2.14.2 Util lacks (another ExoPlayer's API): createHandler(), msToUs (C.msToUs
// in 2.14.2) and DEFAULT_VALUE (C.INDEX_UNSET). The copies call the served Util for the rest.
package app.support;

import android.os.Handler;
import com.google.android.exoplayer2.C;

public final class Util {
  public static final int DEFAULT_VALUE = C.INDEX_UNSET;

  private Util() {}

  public static Handler createHandler() {
    return com.google.android.exoplayer2.util.Util.createHandlerForCurrentLooper();
  }

  public static long msToUs(long timeMs) {
    return C.msToUs(timeMs);
  }
}

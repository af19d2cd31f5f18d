// Stands in for ExoPlayer's package-private com.google.android.exoplayer2.source.rtsp.RtspHeaders
// as the RTSP copies read it (RtspMessage): the header multimap, getHeader and normalizeName.
package app.support;

import androidx.annotation.Nullable;
import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;

public class RtspMessage {
  public final ImmutableListMultimap<String, String> headers;

  protected RtspMessage(ImmutableListMultimap<String, String> headers) {
    this.headers = headers;
  }

  /** Header names are kept lower case, as in ExoPlayer's RtspHeaders. */
  public static String normalizeName(String name) {
    return Ascii.toLowerCase(name);
  }

  /** The last value of the header, or null if it is absent. */
  @Nullable
  public String getHeader(String name) {
    ImmutableList<String> values = headers.get(normalizeName(name));
    return values.isEmpty() ? null : Iterables.getLast(values);
  }
}

package app.support;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ResourceStreamProvider {
  StreamExtractor[] getDefaultStreams();
  /**
   * Headers are keyed by name, and each name may carry several values.
   */
  StreamExtractor[] getStreamsForUri(Uri uri, Map<String, List<String>> requestHeaders);
}

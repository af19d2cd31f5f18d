/*
 * Supplies arrays of Extractor, either a default set or a set chosen for a Uri and its request
 * headers.
 */
package app.support;

import com.google.android.exoplayer2.extractor.Extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ResourceStreamProvider {
  Extractor[] getDefaultStreams();
  Extractor[] getStreamsForUri(Uri uri, Map<String, List<String>> requestHeaders);
}

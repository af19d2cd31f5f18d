/*
 * Extractor helpers: one delegates to the given factory and ignores the URI and response headers,
 * and the others return a new zero-length array.
 */
package app.support;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public abstract class ExtractorFactory {
    /**
     * The URI and headers play no part in which extractors are created.
     */
    public static Extractor[] createExtractorsFor(ExtractorsFactory extractorsFactory, Uri uri, Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }

    /**
     * Same result as emptyExtractors, a fresh empty array on each call.
     */
    public static Extractor[] defaultExtractors() {
        return emptyExtractors();
    }
}

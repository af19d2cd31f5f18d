package app.support;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

import java.util.Map;

public abstract class ExtractorFactory {
    /**
     * Ignores uri and responseHeaders; the result comes only from
     * extractorsFactory.createExtractors().
     */
    public static h_2[] createExtractorsFor(l extractorsFactory, Uri uri, Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }

    public static h_2[] emptyExtractors() {
        return new h_2[0];
    }

    /**
     * Returns a new empty array each call, the same as emptyExtractors().
     */
    public static h_2[] defaultExtractors() {
        return emptyExtractors();
    }
}

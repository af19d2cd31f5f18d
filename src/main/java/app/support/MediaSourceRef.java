/*
 * Immutable pair of an InMobiNativeMapper source and a Uri, both set once.
 */
package app.support;

import android.net.Uri;

public class MediaSourceRef {
    public final InMobiNativeMapper source;

    public final Uri uri;

    public MediaSourceRef(final InMobiNativeMapper source, final Uri uri) {
        this.source = source;
        this.uri = uri;
    }
}

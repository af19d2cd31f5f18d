/*
 * Immutable holder describing one media source: its Uri, the Format stored as requestSpec, and an
 * optional mime type, codecs, label and language. Any of the optional values may be null. It only
 * stores what the constructor receives.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;

public final class MediaSourceInfo3 {
    @Nullable
    public final String codecs;

    @Nullable
    public final String label;

    @Nullable
    public final String language;

    @Nullable
    public final String mimeType;
    public final Format requestSpec;
    public final Uri uri;

    public MediaSourceInfo3(Uri uri, Format format, @Nullable String mimeType, @Nullable String codecs, @Nullable String label, @Nullable String language) {
        this.uri = uri;
        this.requestSpec = format;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.label = label;
        this.language = language;
    }
}

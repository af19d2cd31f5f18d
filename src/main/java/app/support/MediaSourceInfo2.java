/*
 * Immutable holder that pairs an optional URI with an ExoPlayer Format and a MIME type. The uri
 * may be null.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;

public final class MediaSourceInfo2 {
    public final @Nullable
    Uri uri;
    public final Format loadInfo;
    public final String mimeType;

    public MediaSourceInfo2(@Nullable Uri uri, Format mediaItem, String trackFormat, String mimeType) {
        this.uri = uri;
        this.loadInfo = mediaItem;
        this.mimeType = mimeType;
    }

}

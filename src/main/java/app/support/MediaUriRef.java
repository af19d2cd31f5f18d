/*
 * Immutable holder of a Uri with a timestamp and a track index; all three fields are final.
 */
package app.support;

import android.net.Uri;

public final class MediaUriRef {
    public final Uri uri;
    public final long timestampUs;
    public final int trackIndex;

    public MediaUriRef(Uri uri, long timestampUs, int trackIndex) {
        this.uri = uri;
        this.timestampUs = timestampUs;
        this.trackIndex = trackIndex;
    }
}

/*
 * Callbacks for playlist events: an error for a URI with load-error details that returns a
 * boolean, and a change notice.
 */
package app.support;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public interface HlsPlaylistListener {
    boolean onPlaylistError(Uri uri, LoadErrorHandlingPolicy.LoadErrorInfo hlsTrackMetadata, boolean z);

    void onPlaylistChanged();
}

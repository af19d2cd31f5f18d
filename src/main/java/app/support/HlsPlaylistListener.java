package app.support;

import android.net.Uri;

/**
 * Receives playlist change notices and playlist errors with their track metadata.
 */
public interface HlsPlaylistListener {
    boolean onPlaylistError(Uri uri, HlsTrackMetadata hlsTrackMetadata, boolean z);

    void onPlaylistChanged();
}

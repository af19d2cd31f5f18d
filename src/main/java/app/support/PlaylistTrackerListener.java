/*
 * Stateless singleton implementing HlsPlaylistTracker.a; INSTANCE is the shared instance, with no
 * members of its own.
 */
package app.support;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

public final class PlaylistTrackerListener implements HlsPlaylistTracker.a {
    public final static PlaylistTrackerListener INSTANCE = new PlaylistTrackerListener();
}

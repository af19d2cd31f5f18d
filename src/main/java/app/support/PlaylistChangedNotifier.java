/*
 * Captures a playlist and its metadata so the media2 player can later report a playlist change to
 * a PlayerCallback.
 */
package app.support;

import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;
import androidx.media2.player.MediaPlayer$9;

import java.util.List;

public final class PlaylistChangedNotifier implements MediaPlayer.SessionPlayerCallbackNotifier {
    public final List playlist;
    public final MediaMetadata metadata;

    public final MediaPlayer$9 owner;

    public PlaylistChangedNotifier(MediaPlayer$9 owner, List list, MediaMetadata mediaMetadata) {
        this.owner = owner;
        this.playlist = list;
        this.metadata = mediaMetadata;
    }

    @Override // androidx.media2.player.MediaPlayer.SessionPlayerCallbackNotifier
    public final void callCallback(SessionPlayer.PlayerCallback callback) {
        MediaPlayer$9 owner = this.owner;
        List list = this.playlist;
        MediaMetadata mediaMetadata = this.metadata;
        // The player argument is the MediaPlayer that encloses owner (its this$0), passed with the
        // captured list and metadata.
        callback.onPlaylistChanged(owner.this$0, list, mediaMetadata);
    }
}

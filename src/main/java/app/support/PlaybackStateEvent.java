/*
 * A ListenerSet event that tells each Player.Listener about a playback state change, along with
 * the reason code given at construction.
 */
package app.support;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackStateEvent implements ListenerSet.Event {
    public final PlaybackStateHolder holder;
    public final int reason;

    public PlaybackStateEvent(PlaybackStateHolder playbackStateHolder, int reason) {
        this.holder = playbackStateHolder;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onStateChanged(this.holder.playbackState, this.reason);
    }
}

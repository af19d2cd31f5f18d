package app.support;

import com.google.android.exoplayer2.Player;

public final class ConsumerInvoker implements Consumer2 {
    public final PlaybackStateHolder state;

    public ConsumerInvoker(PlaybackStateHolder state) {
        this.state = state;
    }

    /**
     * Any argument that is not a Player.Listener throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onCues(this.state.cues);
    }
}

/*
 * ListenerSet event that passes the cues held by the PlaybackStateHolder, read at invocation time,
 * to each listener's onCues.
 */
package app.support;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ConsumerInvoker implements ListenerSet.Event {
    public final PlaybackStateHolder state;

    public ConsumerInvoker(PlaybackStateHolder state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackEvents.Listener) obj).onCues(this.state.cues);
    }
}

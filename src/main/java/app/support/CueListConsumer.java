/*
 * Delivers one fixed cue list to each Player.Listener the event is invoked on, and every listener
 * receives the same list object.
 */
package app.support;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class CueListConsumer implements ListenerSet.Event {
    public final List cues;

    @Override
    public final void invoke(Object obj) {
        List cues = this.cues;
        ((Player.Listener) obj).onCues(cues);
    }

    public CueListConsumer(List list) {
        this.cues = list;
    }
}

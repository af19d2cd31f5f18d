/*
 * ListenerSet event that casts each listener to VideoPlayer.Listener and calls onStateChanged with
 * the same held state; any other listener type throws ClassCastException.
 */
package app.support;

import com.google.android.exoplayer2.util.ListenerSet;

// Passes the held state to a player listener.
public final class StateForwarder implements ListenerSet.Event {
    final public KeyHolderState state;

    public StateForwarder(KeyHolderState state) {
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        KeyHolderState state = this.state;
        ((VideoPlayer.Listener) listener).onStateChanged(state);
    }
}

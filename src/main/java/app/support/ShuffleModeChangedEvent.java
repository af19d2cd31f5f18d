/*
 * A ListenerSet event that delivers the shuffle-mode flag, fixed at construction, to each
 * Player.Listener through onShuffleModeEnabledChanged.
 */
package app.support;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ShuffleModeChangedEvent implements ListenerSet.Event {
    public final boolean shuffleModeEnabled;

    public ShuffleModeChangedEvent(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.shuffleModeEnabled);
    }
}

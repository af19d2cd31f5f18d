/*
 * Listener-set event that calls onSurfaceSizeChanged, with the width and height captured at
 * construction, on the Player.Listener passed to invoke.
 */
package app.support;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SurfaceSizeInvoker implements ListenerSet.Event {

    public final int width;
    public final int height;

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSurfaceSizeChanged(this.width, this.height);
    }

    public SurfaceSizeInvoker(int width, int height) {
        this.width = width;
        this.height = height;
    }

}

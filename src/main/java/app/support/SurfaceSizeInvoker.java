package app.support;

import com.google.android.exoplayer2.Player;

/**
 * Passes a fixed width and height to each listener. The argument must be a PlayerListener.
 */
public final class SurfaceSizeInvoker implements Consumer2 {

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

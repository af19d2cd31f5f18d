/*
 * A Consumer that ignores its argument and releases a Surface and a SurfaceTexture, for use as a
 * release callback.
 */
package app.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class SurfaceReleaser implements Consumer {

    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    @Override
    public final void accept(Object obj)
    {
        // The Surface is released first and the SurfaceTexture after it.
        surface.release();
        surfaceTexture.release();
    }

    public SurfaceReleaser(Surface surface1, SurfaceTexture surfacetexture)
    {
        surface = surface1;
        surfaceTexture = surfacetexture;
    }
}

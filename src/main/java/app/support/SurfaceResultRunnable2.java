/*
 * Runnable that sends the stored consumer a SurfaceRequest result with code 4 for the stored
 * surface.
 */
package app.support;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceResultRunnable2 implements Runnable {
    public final Consumer consumer;
    public final Surface surface;

    public SurfaceResultRunnable2(Consumer consumer, Surface surface) {
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // The consumer is called on whatever thread or executor runs this runnable.
        this.consumer.accept(SurfaceRequest.Result.of(4, this.surface));
    }
}

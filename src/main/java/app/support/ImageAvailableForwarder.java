/*
 * Bridges an ImageReader callback to a proxy-level listener. Each image-available event posts an
 * ImageAvailableRunnable2 that carries the proxy and listener to the given executor, so the
 * listener runs on the executor's thread.
 */
package app.support;

import android.media.ImageReader;

import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final AndroidImageReaderProxy proxy;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ImageAvailableForwarder(AndroidImageReaderProxy proxy, Executor executor, ImageReaderProxy.OnImageAvailableListener listener) {
        this.proxy = proxy;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // The ImageReader argument is not passed on; the runnable receives only the proxy.
        Objects.requireNonNull(this.proxy);
        this.executor.execute(new ImageAvailableRunnable2(this.proxy, this.listener));
    }
}

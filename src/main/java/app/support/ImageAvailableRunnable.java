/*
 * A Runnable that, when run, tells an image-available listener about the reader that owns the
 * stored inner callback. This lets the notice be handed to whatever executor receives the
 * runnable.
 */
package app.support;

import androidx.camera.core.ProcessingImageReader$2;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableRunnable implements Runnable {
    public final ProcessingImageReader$2 reader;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    @Override
    public final void run() {
        // notify the listener with the outer reader of the callback
        this.listener.onImageAvailable(this.reader.this$0);
    }

    public ImageAvailableRunnable(ProcessingImageReader$2 r$2, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.reader = r$2;
        this.listener = onImageAvailableListener;
    }
}

/*
 * Wraps an image-available listener so that every callback names the stored
 * SafeCloseImageReaderProxy as its source. The proxy the reader passes in is ignored, so the
 * wrapped listener always acquires images through the safe-close wrapper.
 */
package app.support;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ForwardingImageListener implements ImageReaderProxy.OnImageAvailableListener {
    public final SafeCloseImageReaderProxy imageReader;
    public final ImageReaderProxy.OnImageAvailableListener imageListener;

    /**
     * Both references are held for the listener's whole lifetime and never change.
     */
    public ForwardingImageListener(final SafeCloseImageReaderProxy imageReader,
            ImageReaderProxy.OnImageAvailableListener listener) {
        this.imageReader = imageReader;
        this.imageListener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Report the safe-close reader as the source instead of the given proxy.
        this.imageListener.onImageAvailable(imageReader);
    }
}

/*
 * Drains an image reader by acquiring its latest image and closing it at once, logging it as
 * discarded; the single shared INSTANCE serves as the listener.
 */
package app.support;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class DiscardingImageListener implements ImageReaderProxy.OnImageAvailableListener {
    public static final DiscardingImageListener INSTANCE = new DiscardingImageListener();

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        int errorCode = ImageCapture.ERROR_UNKNOWN;
        // try-with-resources closes the proxy so the reader can reuse its buffer; an
        // IllegalStateException from acquiring is logged rather than rethrown.
        try (ImageProxy imageProxy = imageReaderProxy.acquireLatestImage()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
        } catch (IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }
}

/*
 * Close listener for a paired image: when an image it watches is closed, it also closes
 * secondImage, but only when both stored proxies are non-null.
 */
package app.support;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class PairedImageCloser implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageProxy firstImage;

    public final ImageProxy secondImage;

    public PairedImageCloser(ImageProxy firstImage, ImageProxy secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public final void onImageClose(ImageProxy imageProxy) {
        ImageProxy imageProxy2 = this.firstImage;
        ImageProxy imageProxy3 = this.secondImage;
        // If either stored proxy is null, nothing is closed.
        if (imageProxy2 != null && imageProxy3 != null) {
            imageProxy3.close();
        }
    }
}

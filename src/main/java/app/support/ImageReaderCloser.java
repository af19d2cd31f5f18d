/*
 * A Runnable that closes up to two CameraX image reader proxies with safeClose: it always closes
 * the original reader, and closes the analyzer's asynchronous reader only when one was supplied.
 */
package app.support;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ImageReaderCloser implements Runnable {
    public final SafeCloseImageReaderProxy analyzerAsyncImageReaderProxy;
    public final SafeCloseImageReaderProxy originalImageReaderProxy;

    @Override
    public void run() {
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.originalImageReaderProxy;
        SafeCloseImageReaderProxy analyzerReaderProxy = this.analyzerAsyncImageReaderProxy;
        int strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
        safeCloseImageReaderProxy.safeClose();
        // The analyzer reader may be null, so it alone is guarded.
        if (analyzerReaderProxy != null) {
            analyzerReaderProxy.safeClose();
        }
    }

    public ImageReaderCloser(SafeCloseImageReaderProxy safeCloseImageReaderProxy, SafeCloseImageReaderProxy safeCloseImageReaderProxy2) {
        this.originalImageReaderProxy = safeCloseImageReaderProxy;
        this.analyzerAsyncImageReaderProxy = safeCloseImageReaderProxy2;
    }
}

/*
 * Forwards each image frame this CameraX analyzer receives to the wrapped analyzer, adding no work
 * of its own.
 */
package app.support;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class AnalyzerWrapper implements ImageAnalysis.Analyzer {
    public final ImageAnalysis.Analyzer delegate;

    public AnalyzerWrapper(final ImageAnalysis.Analyzer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void analyze(final ImageProxy imageProxy) {
        final ImageAnalysis.Analyzer mAnalyzer = this.delegate;
        int strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
        // The proxy is passed on without being closed here, so closing it is left to the delegate.
        mAnalyzer.analyze(imageProxy);
    }
}

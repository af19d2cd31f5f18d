// Stands in for androidx.camera.core.CaptureProcessorPipeline of CameraX 1.1/1.2 (two chained
// CaptureProcessors), removed before CameraX 1.5.3. Only the members the app.support copies call;
// the post-processing has no 1.5.3 counterpart and is left to a subclass.
package androidx.camera.core;

import java.util.concurrent.Executor;

public abstract class CaptureProcessorPipeline {
    public final Executor mExecutor;

    protected CaptureProcessorPipeline(Executor executor) {
        mExecutor = executor;
    }

    public abstract void postProcess(ImageProxy imageProxy);

    public abstract void close();
}

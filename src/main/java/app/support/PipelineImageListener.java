/*
 * Hands each image from a reader to the capture pipeline's executor for post-processing. If the
 * executor refuses the task, the image is closed here.
 */
package app.support;

import androidx.camera.core.CaptureProcessorPipeline;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

public final class PipelineImageListener implements ImageReaderProxy.OnImageAvailableListener {
    public final CaptureProcessorPipeline pipeline;

    public PipelineImageListener(CaptureProcessorPipeline captureProcessorPipeline) {
        this.pipeline = captureProcessorPipeline;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        CaptureProcessorPipeline captureProcessorPipeline = this.pipeline;
        Objects.requireNonNull(captureProcessorPipeline);
        // The image is acquired before submission so it can still be closed if the executor
        // rejects the task; once the task is accepted, closing is left to it.
        ImageProxy image = imageReaderProxy.acquireNextImage();
        try {
            captureProcessorPipeline.mExecutor.execute(() -> captureProcessorPipeline.postProcess(image));
        } catch (RejectedExecutionException e) {
            Logger.e("CaptureProcessorPipeline",
                    "The executor for post-processing might have been shutting down or terminated!");
            // Closing the rejected image returns its buffer to the reader. Left open, it would
            // keep holding one of the reader's image slots.
            image.close();
        }
    }
}

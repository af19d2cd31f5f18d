/*
 * Runnable that closes a YUV-to-JPEG processor and then the capture processor pipeline, in that
 * order. Both closes happen only on API level 26 or higher; on older versions run does nothing.
 */
package app.support;

import android.os.Build;

import androidx.camera.core.CaptureProcessorPipeline;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.internal.YuvToJpegProcessor;

public final class ProcessorCloser implements Runnable {
    public final YuvToJpegProcessor processor;

    public final CaptureProcessorPipeline pipeline;

    public ProcessorCloser(YuvToJpegProcessor processor, CaptureProcessorPipeline pipeline){
        this.processor = processor;
        this.pipeline = pipeline;
    }

    @Override
    public final void run() {
        YuvToJpegProcessor processor = this.processor;
        CaptureProcessorPipeline pipeline = this.pipeline;
        int errorCode = ImageCapture.ERROR_UNKNOWN;
        if(Build.VERSION.SDK_INT >= 26) {
            processor.close();
            pipeline.close();
        }
    }
}

/*
 * Session error listener that answers any session error by asking the captured VideoCapture to
 * reset its pipeline with the camera id, config and resolution fixed at construction.
 */
package app.support;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;

public final class PipelineResetErrorListener implements SessionConfig.ErrorListener {
    public final VideoCapture videoCapture;
    public final String cameraId;
    public final VideoCaptureConfig captureConfig;
    public final Size resolution;

   @Override
   public final void onError(SessionConfig config, SessionConfig.SessionError error) {
        // The config and error arguments are not read, so every error kind triggers the same reset
        // with the original values.
        videoCapture.resetPipeline(this.cameraId, this.captureConfig, this.resolution);
    }

    public PipelineResetErrorListener(VideoCapture videoCapture, String cameraId, VideoCaptureConfig captureConfig, Size resolution) {
        this.videoCapture = videoCapture;
        this.cameraId = cameraId;
        this.captureConfig = captureConfig;
        this.resolution = resolution;
    }
}

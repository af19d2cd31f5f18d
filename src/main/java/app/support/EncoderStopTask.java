/*
 * Runnable that passes an encoder-stop notice to a listener the caller supplies, on the caller's
 * own executor. It does nothing if the owning CameraX encoder is in the error state. The state is
 * read through the media codec callback's outer instance when run executes, not when the task is
 * built.
 */
package app.support;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class EncoderStopTask implements Runnable {
    public final EncoderImpl.MediaCodecCallback mediaCodecCallback;
    public final Executor executor;
    public final EncoderCallback stopListener;

    public EncoderStopTask(EncoderImpl.MediaCodecCallback mediaCodecCallback, Executor executor, EncoderCallback stopListener) {
        this.mediaCodecCallback = mediaCodecCallback;
        this.executor = executor;
        this.stopListener = stopListener;
    }

    @Override
    public final void run() {
        EncoderImpl.MediaCodecCallback callback = this.mediaCodecCallback;
        Executor executor = this.executor;
        EncoderCallback stopListener = this.stopListener;
        // In the ERROR state no stop callback is posted at all.
        if (callback.this$0.mState != EncoderImpl.InternalState.ERROR) {
            try {
                executor.execute(stopListener::onEncodeStop);
            } catch (RejectedExecutionException e) {
                Logger.e(callback.this$0.mTag, "Unable to post to the supplied executor.", e);
            }
        }
    }
}

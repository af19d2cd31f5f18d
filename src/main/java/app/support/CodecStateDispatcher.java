/*
 * Runnable that posts a codec's new output format to the encoder's callback, wrapped in an
 * EncoderOutputConfigUpdate on the encoder's callback executor, but only while the encoder is in a
 * state that takes updates.
 */
package app.support;

import android.media.MediaFormat;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// EncoderImpl$MediaCodecCallback 내의 코덱 상태 및 출력 형식 업데이트를 처리합니다.
public final class CodecStateDispatcher implements Runnable {
    public final EncoderImpl.MediaCodecCallback callback;
    public final MediaFormat format;

    public CodecStateDispatcher(EncoderImpl.MediaCodecCallback callback, MediaFormat format) {
        this.callback = callback;
        this.format = format;
    }

    @Override
    public final void run() {
        EncoderImpl.MediaCodecCallback callback = this.callback;
        MediaFormat outputFormat = this.format;
        switch (callback.this$0.mState.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                EncoderCallback encoderCallback;
                Executor executor;
                // Callback and executor are read together under the encoder lock, so both come
                // from the same setting even if they are being replaced on another thread.
                synchronized (callback.this$0.mLock) {
                    EncoderImpl encoderImpl = callback.this$0;
                    encoderCallback = encoderImpl.mEncoderCallback;
                    executor = encoderImpl.mEncoderCallbackExecutor;
                }

                // A rejected post is logged and the update is dropped; it is not retried.
                try {
                    executor.execute(new EncoderOutputConfigUpdate(encoderCallback, outputFormat));
                    break;
                } catch (RejectedExecutionException e) {
                    Logger.e(callback.this$0.mTag, "Unable to post to the supplied executor.", e);
                    break;
                }
            // In states 0, 7 and 8 the format change is ignored.
            case 0:
            case 7:
            case 8:
                break;
            // Any ordinal outside 0 to 8 throws and names the state.
            default:
                throw new IllegalStateException(TextHelper.newBuilderFrom("Unknown state: ").append(callback.this$0.mState).toString());
        }
    }
}

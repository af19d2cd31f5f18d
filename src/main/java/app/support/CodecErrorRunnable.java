/*
 * Routes a media codec error to the encoder only when the encoder's current state calls for
 * handling it.
 */
package app.support;

import android.media.MediaCodec;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class CodecErrorRunnable implements Runnable {
    public final EncoderImpl.MediaCodecCallback callback;
    public final MediaCodec.CodecException error;

    public CodecErrorRunnable(EncoderImpl.MediaCodecCallback mediaCodecCallback, MediaCodec.CodecException codecException) {
        this.callback = mediaCodecCallback;
        this.error = codecException;
    }

    @Override
    public final void run() {
        EncoderImpl.MediaCodecCallback callback = this.callback;
        MediaCodec.CodecException codecException = this.error;
        // Branches on the enum ordinal, so the grouping depends on the state enum's declaration
        // order: ordinals 0, 7 and 8 drop the error, 1 to 6 pass it to handleEncodeError, and any
        // other value throws. Reordering that enum silently changes which states handle errors.
        switch (callback.this$0.mState.ordinal()) {
            case 0:
            case 7:
            case 8:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                callback.this$0.handleEncodeError(codecException);
                return;
            default:
                throw new IllegalStateException("Unknown state: " + callback.this$0.mState);
        }
    }
}

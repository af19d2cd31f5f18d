/*
 * Runnable that reports a new encoder output format. It wraps the stored MediaFormat in a
 * MediaFormatConfig and passes that to the callback's onOutputConfigUpdate.
 */
package app.support;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderOutputConfigUpdate implements Runnable {
    public final EncoderCallback callback;
    public final MediaFormat format;

    @Override
    public final void run() {
        EncoderCallback callback = this.callback;
        MediaFormat format = this.format;
        int ignored = EncoderImpl.MediaCodecCallback.a;
        callback.onOutputConfigUpdate(new MediaFormatConfig(format));
    }

    public EncoderOutputConfigUpdate(EncoderCallback callback, MediaFormat format) {
        this.callback = callback;
        this.format = format;
    }
}

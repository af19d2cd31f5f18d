/*
 * Wraps one encoder callback and one piece of encoded output so that the delivery can be posted as
 * a task. Running it hands the stored data to the stored callback.
 */
package app.support;

import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncodedDataRunnable implements Runnable {
    public final EncoderCallback callback;
    public final EncodedDataImpl encodedData;

    public EncodedDataRunnable(EncoderCallback callback, EncodedDataImpl encodedData) {
        this.callback = callback;
        this.encodedData = encodedData;
    }

    @Override
    public final void run() {
        EncoderCallback encoderCallback = this.callback;
        EncodedDataImpl encodedDataImpl = this.encodedData;
        int i = EncoderImpl.MediaCodecCallback.a;
        encoderCallback.onEncodedData(encodedDataImpl);
    }
}

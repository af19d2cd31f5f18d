/*
 * Runnable that releases a MediaCodec when run, but only when the flag given at construction is
 * true and the codec is not null.
 */
package app.support;

import android.media.MediaCodec;

import androidx.camera.video.VideoCaptureLegacy;

public final class ReleaseCodecTask implements Runnable {
    public final MediaCodec codec;
    public final boolean isQOrLater;

    public ReleaseCodecTask(boolean isQOrLater, MediaCodec mediaCodec) {
        this.isQOrLater = isQOrLater;
        this.codec = mediaCodec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isQOrLater = this.isQOrLater;
        MediaCodec mediaCodec = this.codec;
        int i = VideoCaptureLegacy.ERROR_UNKNOWN;
        if (isQOrLater && mediaCodec != null) {
            // release frees the codec's resources, so the codec cannot be used after this task has
            // run.
            mediaCodec.release();
        }
    }
}

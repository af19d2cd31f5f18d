/*
 * Encoder output configuration that hands back the MediaFormat given at construction, the same
 * object on each call, without copying or checking it.
 */
package app.support;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.OutputConfig;

public final class MediaFormatConfig implements OutputConfig {
    public final MediaFormat mediaFormat;

    @Override
    public final MediaFormat getMediaFormat() {
        return this.mediaFormat;
    }

    public MediaFormatConfig(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }
}

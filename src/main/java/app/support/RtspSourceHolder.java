/*
 * Wraps a single RtspMediaSource reference, set once at construction and never reassigned.
 */
package app.support;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

public class RtspSourceHolder {
    public final RtspMediaSource source;

    public RtspSourceHolder(RtspMediaSource mediaSource) {
        this.source = mediaSource;
    }
}

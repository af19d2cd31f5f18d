/*
 * Immutable value bundling a MediaPeriodId with two long values and three flags. All of them are
 * set once by the constructor, and none is validated or derived.
 */
package app.support;

public final class LoadParams {
    public final MediaPeriodId format;

    public final long bitrate;
    public final long duration;
    public final boolean keyFrame;
    public final boolean independent;
    public final boolean enabled;

    public LoadParams(MediaPeriodId mediaPeriodId, long bitrate, long duration, boolean keyFrame, boolean independent, boolean enabled) {
        this.format = mediaPeriodId;
        this.bitrate = bitrate;
        this.duration = duration;
        this.keyFrame = keyFrame;
        this.independent = independent;
        this.enabled = enabled;
    }
}

/*
 * Immutable holder of a timestamp, duration, interval and start and end scale values. Constructor
 * arguments come in that order and are stored without validation.
 */
package app.support;

public final class SampleConfig {

    public final long durationMillis;
    public final long intervalMillis;
    public final float startScale;
    public final float endScale;

    public final long timestampMillis;

    public SampleConfig(long timestampMillis, long durationMillis, long intervalMillis, float startScale, float endScale) {
        this.timestampMillis = timestampMillis;
        this.durationMillis = durationMillis;
        this.intervalMillis = intervalMillis;
        this.startScale = startScale;
        this.endScale = endScale;
    }
}

/*
 * Immutable holder of three long values and two booleans, all set once in the constructor; note
 * that the constructor takes isFlagged last, after durationMs and lastUpdated.
 */
package app.support;

public final class SampleConfig2 {
    public final long firstSeen;
    public final boolean isEnabled;
    public final boolean isFlagged;

    public final long durationMs;
    public final long lastUpdated;

    public SampleConfig2(long firstSeen, boolean isEnabled, long durationMs, long lastUpdated, boolean isFlagged) {
        this.firstSeen = firstSeen;
        this.isEnabled = isEnabled;
        this.durationMs = durationMs;
        this.lastUpdated = lastUpdated;
        this.isFlagged = isFlagged;
    }
}

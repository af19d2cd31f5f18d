/*
 * Immutable pair of start and end times, stored as given with no ordering check.
 */
package app.support;

public final class TimeRange {
    public static final int ZERO = 0;
    public final long startUs;
    public final long endUs;

    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}

/*
 * An immutable pair of a start time and an end time; FLAGS is a constant zero.
 */
package app.support;

public final class TimeRange2 {
    public static final int FLAGS;
    public final long startTime;
    public final long endTime;

    static {
        FLAGS = 0;
    }

    public TimeRange2(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

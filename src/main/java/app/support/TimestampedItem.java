package app.support;

/**
 * Immutable pair of a timestamp and its retry reason.
 */
public final class TimestampedItem {
    public final RetryReason data;
    public final long timeUs;
    public static final int UNSET = 0;

    public TimestampedItem(long timeUs, RetryReason retryReason) {
        this.timeUs = timeUs;
        this.data = retryReason;
    }
}

/*
 * Immutable pair of a time in timeUs and a LogEventDropped.Reason, both stored as the constructor
 * receives them.
 */
package app.support;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class TimestampedItem {
    public final LogEventDropped.Reason data;
    public final long timeUs;
    public static final int UNSET = 0;

    public TimestampedItem(long timeUs, LogEventDropped.Reason retryReason) {
        this.timeUs = timeUs;
        this.data = retryReason;
    }
}

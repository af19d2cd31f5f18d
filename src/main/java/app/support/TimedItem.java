// An item with a timestamp, as TimestampComparator orders them (newest first); the timestamp may
// be null.
package app.support;

public final class TimedItem {
    public Long timestamp;
}

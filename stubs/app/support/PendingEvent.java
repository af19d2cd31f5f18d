// Stands in for the event DeferredCallbackRunner delivers: its type, data and source.
package app.support;

public final class PendingEvent {
    public Object eventType;
    public Object eventData;
    public Object eventSource;
}

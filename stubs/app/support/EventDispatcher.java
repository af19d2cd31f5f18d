// Stands in for the dispatcher whose listener DeferredCallbackRunner hands a pending event to
// (only that field and the listener's one method).
package app.support;

public final class EventDispatcher {
    public Listener listener;

    public interface Listener {
        void onEvent(Object eventType, Object eventData, Object eventSource);
    }
}

/*
 * A Runnable that, when run, passes a stored pending event's type, data and source to the
 * dispatcher's listener, which is read only at run time.
 */
package app.support;

/**
 * Delivers a pending event to the dispatcher's listener.
 */
public final class DeferredCallbackRunner implements Runnable {
    public final PendingEvent event;
    public final EventDispatcher dispatcher;

    @Override
    public void run() {
        this.dispatcher.listener.onEvent(this.event.eventType, this.event.eventData, event.eventSource);
    }

    public DeferredCallbackRunner(EventDispatcher dispatcher, PendingEvent pendingEvent) {
        this.dispatcher = dispatcher;
        this.event = pendingEvent;
    }
}

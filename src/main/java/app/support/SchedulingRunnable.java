/*
 * Schedules one transport event. It finds the backend registered under the event's key, lets that
 * backend build the payload from extras and persists it inside the store's critical section. It
 * then reports the outcome through callback, where null means success and a non-null exception
 * describes the failure.
 */
package app.support;

import java.util.Objects;

public final class SchedulingRunnable implements Runnable {
    public final TaskDispatcher scheduler;
    public final TransportContext event;
    public final FailureListener callback;
    public final EventPayload extras;

    public SchedulingRunnable(TaskDispatcher scheduler, TransportContext event, FailureListener callback, EventPayload extras) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final void run() {
        TaskDispatcher scheduler = this.scheduler;
        TransportContext event = this.event;
        FailureListener callback = this.callback;
        EventPayload extras = this.extras;
        Objects.requireNonNull(scheduler);
        try {
            AdsMarker transportBackend = scheduler.transport.lookup(((EncodedKeyValue) event).key);
            // An unregistered key is logged and reported as an IllegalArgumentException; the early
            // return keeps the null backend from being used.
            if (transportBackend == null) {
                String format = String.format("Transport backend '%s' is not registered", ((EncodedKeyValue) event).key);
                TaskDispatcher.logger.warning(format);
                callback.onResult(new IllegalArgumentException(format));
                return;
            }
            final EventPayload payload = ((TransportFactory) transportBackend).create(extras);
            // The event is stored inside the store's critical section
            ((AdRecordStore) scheduler.guard).runCriticalSection(new PersistEventTask(scheduler, event, payload));
            callback.onResult(null);
        } catch (Exception e) {
            TaskDispatcher.logger.warning("Error scheduling event " + e.getMessage());
            callback.onResult(e);
        }
    }
}

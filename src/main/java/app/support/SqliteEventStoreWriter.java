/*
 * Supplier that stores one event for a transport context in the SQLite-backed store, then asks the
 * scheduler to schedule that context. It logs the event's priority, name and destination, then
 * inserts the event inside a database transaction that yields the new row id. It calls schedule
 * with 1 and false whether or not the insert produced an id, and always returns null.
 */
package app.support;

import com.google.android.datatransport.runtime.logging.Logging;

import java.util.Objects;

public final class SqliteEventStoreWriter implements Supplier {

    public final EventRecord event;

    public final TransportContext transportContext;

    public final TaskDispatcher store;

    public SqliteEventStoreWriter(TaskDispatcher store, TransportContext transportContext, EventRecord event) {
        this.store = store;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final Object get() {
        TaskDispatcher store = this.store;
        TransportContext transportContext = this.transportContext;
        EventRecord event = this.event;
        // The store's clock field is cast to DatabaseHolder and used as the database. The cast
        // fails if that field holds another type.
        DatabaseHolder db = (DatabaseHolder) store.clock;
        Objects.requireNonNull(db);
        TransportContextImpl context = (TransportContextImpl) transportContext;
        Logging.d("SQLiteEventStore", "Storing event with priority=%s, name=%s for destination %s", new Object[]{context.metadata, event.name, context.key});

        long newEventId = ((Long) db.runInTransaction(new StoreEventTransaction(db, event, transportContext))).longValue();
        // Only an id of 1 or more leads to the null check of transportContext. Scheduling below
        // runs either way.
        if (newEventId >= 1) {
            Objects.requireNonNull(transportContext, "Null transportContext");
        }

        ((Scheduler) store.storage).schedule(transportContext, 1, false);
        return null;
    }
}

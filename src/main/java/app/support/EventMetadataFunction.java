/*
 * Given an open SQLite database, loads stored events for one transport context up to a configured
 * limit. It queries the context's own priority first, then the other priorities for whatever room
 * remains. It then reads the metadata rows for all loaded events from event_metadata in one IN
 * query and groups them by event id. Each event that has metadata is rebuilt with those name/value
 * pairs and replaced in the same list, which is returned in its original order.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataFunction implements ResultMapper {

    public final DatabaseHolder owner;
    public final TransportContext queryParams;


    public EventMetadataFunction(DatabaseHolder owner, TransportContext queryParams) {
        this.owner = owner;
        this.queryParams = queryParams;
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseHolder owner = this.owner;
        TransportContext queryParams3 = this.queryParams;

        SQLiteDatabase db = (SQLiteDatabase) obj;
        // The first query uses the context's own priority and may fill the whole limit on its own.
        List<StoredEvent> queryEvents2 = owner.queryEvents(db, queryParams3, owner.config.limit);
        // Fill the remaining room with events of the other priorities.
        for (TaskPriority priority : TaskPriority.values()) {

            int i = owner.config.limit;

            // Skips the context's own priority, which was already fetched above; the cast requires
            // the context to be an EncodedKeyValue.
            if (priority != ((EncodedKeyValue) queryParams3).metadata) {
                // Room left under the limit: a limit of 200 with 150 events loaded leaves 50 for
                // this priority, and once this reaches 0 no later priority is queried.
                int size = i - ((ArrayList) queryEvents2).size();
                if (size <= 0) {
                    break;
                }
                queryEvents2.addAll(owner.queryEvents(db, queryParams3.withPriority(priority), size));
            }
        }
        HashMap arrayMap = new HashMap();
        // Builds a clause such as event_id IN (3,7,9), with a comma between ids and none after the
        // last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < ((ArrayList) queryEvents2).size(); i2++) {
            sb.append(((StoredEvent) queryEvents2.get(i2)).id);
            if (i2 < ((ArrayList) queryEvents2).size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor rawQuery = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (rawQuery.moveToNext()) {
                // Groups metadata rows by event id, creating each id's set when its first row is
                // read.
                Set set = (Set) arrayMap.get(rawQuery.getLong(0));
                if (set == null) {
                    set = new HashSet();
                    arrayMap.put(rawQuery.getLong(0), set);
                }
                set.add(new NamedPair(rawQuery.getString(1), rawQuery.getString(2), null));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            rawQuery.close();
        }

        // A ListIterator lets set() replace an element in place without changing the list's order
        // or size.
        ListIterator listIterator = queryEvents2.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent backendRequest = (StoredEvent) listIterator.next();
            if (arrayMap.containsKey(backendRequest.id)) {
                EventBuilder c = backendRequest.event.toBuilder();
                for (NamedPair fd : (Set<NamedPair>) arrayMap.get(backendRequest.id)) {
                    c.addMetadata(fd.key, fd.value);
                }
                // The replacement keeps the same id and context and adds the metadata; events with
                // no metadata rows are left untouched.
                listIterator.set(new StoredEvent(backendRequest.id, backendRequest.transportContext, c.build()));
            }
        }
        return queryEvents2;
    }
}

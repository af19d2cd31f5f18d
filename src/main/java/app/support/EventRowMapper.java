/*
 * Maps a query cursor to a TimeRange2 built from the first column of the first row and the stored
 * event id. It advances the cursor by one step.
 */
package app.support;

import android.database.Cursor;

public final class EventRowMapper implements ResultMapper {
    public final long eventId;

    public EventRowMapper(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Object apply(Object cursor) {
        long eventId = this.eventId;
        Cursor cursor2 = (Cursor) cursor;
        cursor2.moveToNext();
        return new TimeRange2(cursor2.getLong(0), eventId);
    }
}

/*
 * Walks a query cursor and reports each row to the holder as a dropped event with reason
 * MESSAGE_TOO_OLD, returning null because only the side effect matters.
 */
package app.support;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

public final class MessageCursorConsumer implements ResultMapper {
    public final DatabaseHolder rowHandler;

    @Override
    public final Object apply(Object obj) {
        DatabaseHolder databaseHolder = this.rowHandler;
        Cursor cursor = (Cursor) obj;
        // Checked before the loop, so a null holder fails even when the cursor is empty.
        Objects.requireNonNull(databaseHolder);
        while (cursor.moveToNext()) {
            LogEventDropped.Reason retryReason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
            // Column 0 must hold an integer and column 1 a string, in the query's select order.
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            databaseHolder.recordDroppedEvent(i, retryReason, string);
        }
        return null;
    }

    public MessageCursorConsumer(DatabaseHolder databaseHolder) {
        this.rowHandler = databaseHolder;
    }
}

/*
 * Walks every remaining cursor row, reading an int id from column 0 and a string from column 1,
 * and passes each pair to AdRecordStore.markRetry with the MAX_RETRIES_REACHED reason. It returns
 * null, so callers use it only for this side effect.
 */
package app.support;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

public final class CursorRowProcessor implements CursorMapper {
    public final AdRecordStore processor;

    @Override
    public final Object apply(Object obj) {
        AdRecordStore processor = this.processor;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(processor);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            processor.markRetry(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, value);
        }
        return null;
    }

    public CursorRowProcessor(AdRecordStore processor) {
        this.processor = processor;
    }
}

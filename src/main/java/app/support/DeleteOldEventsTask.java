/*
 * Deletes events older than the store's maximum age in one transaction, first passing
 * per-transport counts of those rows to a MessageCursorConsumer, then returning how many rows were
 * deleted.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;

public final class DeleteOldEventsTask
    implements Supplier2 {
  public final ThreadBoundCloseable eventStore;

  public DeleteOldEventsTask(ThreadBoundCloseable eventStore) {
    this.eventStore = eventStore;
  }

  @Override
  public final Object get() {
    AdRecordStore store = (AdRecordStore) this.eventStore;
    // Example: a clock of 1,000,000 ms minus a maxEventAgeMs of 600,000 gives a cutoff of 400,000,
    // and rows with timestamp_ms below 400,000 are counted and deleted.
    long cutoffTimeMs = store.wallClock.getTime() - store.config.maxEventAgeMs;
    SQLiteDatabase db = store.getDatabase();
    db.beginTransaction();
    Integer valueOf = null;
    try {
      String cutoffTimeMsStr = String.valueOf(cutoffTimeMs);
      AdRecordStore.withCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{cutoffTimeMsStr}), new MessageCursorConsumer(store));
      valueOf = db.delete("events", "timestamp_ms < ?", new String[]{cutoffTimeMsStr});
      // If the count or the delete throws, this is skipped, endTransaction rolls back both steps
      // and the exception propagates.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return valueOf;
  }
}

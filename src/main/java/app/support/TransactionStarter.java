/*
 * ValueProducer that begins a transaction on the database and returns null; each call must be
 * matched by endTransaction on the same thread.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionStarter implements ValueProducer {
    public final SQLiteDatabase database;

    public TransactionStarter(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Object produce() {
        this.database.beginTransaction();
        return null;
    }
}

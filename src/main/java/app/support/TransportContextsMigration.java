/*
 * Schema migration that adds a nullable extras BLOB column to transport_contexts. It replaces the
 * index on backend and priority with a unique index on backend, priority and extras.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;

public final class TransportContextsMigration implements DatabaseMigration {
    public static final TransportContextsMigration INSTANCE = new TransportContextsMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        // Existing rows get NULL in the new column, and the new column must exist before the index
        // below can name it.
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the new unique one has been created.
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}

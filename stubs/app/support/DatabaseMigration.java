// Stands in for transport-runtime's SchemaManager.Migration (package-private there): one schema
// upgrade step.
package app.support;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseMigration {
    void migrate(SQLiteDatabase database);
}

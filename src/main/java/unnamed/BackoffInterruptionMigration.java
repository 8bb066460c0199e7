/*
 * Room migration from schema version 23 to 24 that adds a nullable integer column to the WorkSpec
 * table.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class BackoffInterruptionMigration extends Migration {
    public BackoffInterruptionMigration() {
        super(23, 24);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SQLiteConnection context) {
        context.getClass();
        // DEFAULT NULL leaves existing rows without a value, so no rows need rewriting.
        SQLite.execSQL(context, "ALTER TABLE `WorkSpec` ADD COLUMN `backoff_on_system_interruptions` INTEGER DEFAULT NULL");
    }
}

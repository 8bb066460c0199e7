/*
 * Room migration from schema 18 to 19 that adds the non-null integer stop_reason column to
 * WorkSpec, filling existing rows with -256.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class AddStopReasonMigration extends Migration {
    public AddStopReasonMigration() {
        super(18, 19);
    }

    @Override
    public void migrate(SQLiteConnection db) {
        SQLite.execSQL(db, "ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }
}

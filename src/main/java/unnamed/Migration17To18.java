/*
 * Moves the Room database from schema version 17 to 18 by adding two non-null integer columns to
 * the WorkSpec table.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.annotation.NonNull;

/**
 * A [Migration] implementation from 17 to 18.
 */
public final class Migration17To18 extends Migration {
    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate(@NonNull SQLiteConnection db) {
        // Existing rows take Long.MAX_VALUE here and 0 in the next column, because ALTER TABLE can
        // add a NOT NULL column only when it has a non-null default.
        SQLite.execSQL(db, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        SQLite.execSQL(db, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }
}

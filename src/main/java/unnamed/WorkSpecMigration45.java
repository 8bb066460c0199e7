/*
 * Moves the database schema from version 4 to 5 by adding two integer columns to the workspec
 * table; INSTANCE is a shared ready-made migration.
 */
package unnamed;

import java.util.Objects;

public final class WorkSpecMigration45 extends DatabaseMigration {
    public static final WorkSpecMigration45 INSTANCE = new WorkSpecMigration45();

    public WorkSpecMigration45() {
        super(4, 5);
    }

    @Override
    public void migrateSupport(SqlDatabase database) {
        Objects.requireNonNull(database);
        // SQLite requires a non-null DEFAULT when ADD COLUMN is NOT NULL; here it writes -1 into
        // every existing row for both columns.
        database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
    }
}

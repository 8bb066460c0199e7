/*
 * Room migration from schema version 12 to 13 that rewrites NULL columns in workspec to fixed
 * values.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Replaces NULL values in the {@code required_network_type} and {@code content_uri_triggers}
 * columns of workspec.
 */
public final class WorkSpecMigration12To13 extends Migration {
    /**
     * Single shared instance, so callers need not construct their own.
     */
    public static final WorkSpecMigration12To13 INSTANCE = new WorkSpecMigration12To13();

    public WorkSpecMigration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // getClass() works as a null check on the database.
        database.getClass();
        // Both updates touch only NULL rows, so existing values stay unchanged.
        database.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        database.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}

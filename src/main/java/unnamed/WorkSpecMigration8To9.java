/*
 * Migrates the database from version 8 to 9 by adding a non-null integer column run_in_foreground
 * to workspec, with existing rows getting 0.
 */
package unnamed;

public final class WorkSpecMigration8To9 extends DatabaseMigration {
    public static final WorkSpecMigration8To9 instance = new WorkSpecMigration8To9();

    public WorkSpecMigration8To9() {
        super(8, 9);
    }

    @Override
    public void migrateSupport(SqlDatabase database) {
        database.execute("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}

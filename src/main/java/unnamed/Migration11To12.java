/*
 * Upgrades the schema from version 11 to 12 by adding a non-null integer column to workspec;
 * existing rows get 0.
 */
package unnamed;

public final class Migration11To12 extends DatabaseMigration {
    public static final Migration11To12 INSTANCE = new Migration11To12();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrateSupport(SqlDatabase db) {
        db.execute("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
}

/*
 * Sets last_enqueue_time to -1 in WorkSpec rows where it is 0; rows holding any other value are
 * left unchanged.
 */
package unnamed;

public final class WorkSpecEnqueueMigration implements MigrationSpec {

    @Override
    public void migrate(SqlDatabase db) {
        db.execSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

}

/*
 * Passes 18 and 19 to DatabaseMigration and adds a stop_reason column to WorkSpec. Existing rows
 * get -256, so the NOT NULL constraint holds from the start.
 */
package unnamed;

public final class WorkSpecStopReasonMigration extends DatabaseMigration {
   public WorkSpecStopReasonMigration() {
      super(18, 19);
   }

   @Override
   public void migrate(SqlConnection connection) {
      DatabaseUtilsKt.runStatement(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
   }
}

package unnamed;

/**
 * Schema step from version 18 to 19. Existing WorkSpec rows receive stop_reason -256.
 */
public final class AddStopReasonMigration extends Migration {
    public AddStopReasonMigration() {
        super(18, 19);
    }

    @Override
    public void migrate3(ActionContext db) {
        SqlHelper.exec(db, "ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }
}

package unnamed;

public final class BackoffInterruptionMigration extends Migration {
    public BackoffInterruptionMigration() {
        super(23, 24);
    }

    @Override // unnamed.Migration
    public void migrate3(ActionContext context) {
        context.getClass();
        SqlStatements.execute(context, "ALTER TABLE `WorkSpec` ADD COLUMN `backoff_on_system_interruptions` INTEGER DEFAULT NULL");
    }
}

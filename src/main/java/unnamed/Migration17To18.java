package unnamed;

import androidx.annotation.NonNull;

/**
 * A [Migration] implementation from 17 to 18.
 */
public final class Migration17To18 extends Migration {
    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate3(@NonNull ActionContext db) {
        SqlStatements.execute(db, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        SqlStatements.execute(db, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }
}

/*
 * Hands out job scheduler ids from a counter stored in the work database and keeps them inside a
 * range the caller gives. nextJobSchedulerId runs the read-and-advance step in a database
 * transaction, so the read and the write happen as one unit.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import java.util.Objects;

public final class JobSchedulerIdAllocator {

    public final WorkDatabase workDatabase;

    public JobSchedulerIdAllocator(@NonNull WorkDatabase workDatabase) {
        this.workDatabase = (WorkDatabase) Objects.requireNonNull(workDatabase);
    }

    public static Integer nextIdInRange(JobSchedulerIdAllocator allocator, int min, int max) {
        int id = WorkPreferences.readInt(allocator.workDatabase, "next_job_scheduler_id");

        // An id inside [min, max] is returned and id+1 is stored. Otherwise min is returned and
        // min+1 is stored. For example, range 0..9 with 10 stored returns 0 and stores 1; a stored
        // 9 returns 9, and the stored 10 wraps on the next call.
        if (min <= id && id <= max) {
            WorkPreferences.writeInt(allocator.workDatabase, "next_job_scheduler_id", id + 1);
            return id;
        }

        WorkPreferences.writeInt(allocator.workDatabase, "next_job_scheduler_id", min + 1);
        return min;
    }

    public final int nextJobSchedulerId(final int minValue, final int maxValue) {
        @SuppressWarnings("ConstantConditions")
        int id = ((Integer) this.workDatabase.runInTransaction(() -> nextIdInRange(this, minValue, maxValue))).intValue();
        return id;
    }
}

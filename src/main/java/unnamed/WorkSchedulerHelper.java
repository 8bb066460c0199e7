/*
 * Feeds eligible work from the WorkDatabase to a list of schedulers. scheduleEligibleWork reads
 * and marks work inside one transaction, then hands the merged list to schedulers with limited
 * slots and a list of up to 200 to the rest. scheduleWork reruns it on the executor after each
 * execution event, once every scheduler has canceled that request's work spec.
 * createSystemJobScheduler builds the job-based scheduler and enables its service.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;
import java.util.concurrent.Executor;

public class WorkSchedulerHelper {
    public static final String SCHEDULERS_TAG;

    public static void rescheduleStaleWork(WorkSpecDao workSpecDao, Clock3 clock, List<ConstraintState> eligibleWorkSpecs) {
        // Every spec in one call is marked with the same timestamp, read once from the clock.
        if (eligibleWorkSpecs.size() > 0) {
            long now = clock.currentTimeMillis();
            for (ConstraintState workSpec : eligibleWorkSpecs) {
                workSpecDao.markWorkSpecScheduled(workSpec.id, now);
            }
        }
    }

    public static void scheduleWork(
            final List<Scheduler> schedulers,
            TaskExecutor taskExecutor,
            final Executor executor,
            final WorkDatabase workDatabase,
            final Configuration configuration
    ) {
        // This runs on executor rather than on the thread that reports the event, and the cancel
        // loop finishes before rescheduling starts.
        taskExecutor.addExecutionListener((request, force) -> executor.execute(() -> {
            for (Scheduler scheduler : schedulers) {
                scheduler.cancel(request.getWorkSpecId());
            }
            scheduleEligibleWork(configuration, workDatabase, schedulers);
        }));
    }

    public static void scheduleEligibleWork(
            Configuration configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers
    ) {
        // A null or empty scheduler list skips the database entirely.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        List<ConstraintState> constraintsNotMetWork;
        List<ConstraintState> allEligibleWork;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();

        // Reads and marks happen in one transaction; if anything throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the marks back.
        workDatabase.beginTransaction();
        try {
            List<ConstraintState> toUpdateStatus = workSpecDao.getEligibleWorkWithoutLimit();
            rescheduleStaleWork(workSpecDao, configuration.getClock(), toUpdateStatus);
            List<ConstraintState> eligibleWorkSpecsForLimitedSlots = workSpecDao.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());
            rescheduleStaleWork(workSpecDao, configuration.getClock(), eligibleWorkSpecsForLimitedSlots);
            if (toUpdateStatus != null) {
                // addAll appends to the list returned by getEligibleWorkForScheduling, so that
                // list must be mutable; the result is the limited list followed by the unlimited
                // one.
                eligibleWorkSpecsForLimitedSlots.addAll(toUpdateStatus);
            }
            // This is read after the marking above, inside the same transaction, and is capped at
            // 200 entries.
            constraintsNotMetWork = workSpecDao.getAllEligibleWork(200);
            allEligibleWork = eligibleWorkSpecsForLimitedSlots;
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Delegate to the underlying schedulers: schedulers with limited slots get the limited list,
        // the others get all eligible work.
        if (allEligibleWork.size() > 0) {
            ConstraintState[] eligibleArray = new ConstraintState[allEligibleWork.size()];
            eligibleArray = allEligibleWork.toArray(eligibleArray);

            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        if (constraintsNotMetWork.size() > 0) {
            ConstraintState[] notMetArray = new ConstraintState[constraintsNotMetWork.size()];
            notMetArray = constraintsNotMetWork.toArray(notMetArray);

            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(notMetArray);
                }
            }
        }
    }

    public static Scheduler createSystemJobScheduler(
            Context context,
            WorkDatabase workDatabase,
            Configuration configuration) {
        Scheduler scheduler = new SystemJobScheduler(context, workDatabase, configuration);
        // Enables the SystemJobService component so the system can bind it for scheduled jobs.
        PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger2.getInstance().verbose(SCHEDULERS_TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return scheduler;
    }

    static {
        // The tag is built once at class load and used by the log line above.
        SCHEDULERS_TAG = Logger2.createTag("Schedulers");
    }
}

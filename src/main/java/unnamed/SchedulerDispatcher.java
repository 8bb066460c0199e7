/*
 * Keeps WorkSpec scheduling in step with a list of schedulers. scheduleWorkSpecs registers a
 * listener that, on each execution event, cancels that spec on every scheduler and reruns
 * scheduleEligibleWork. That method reads and timestamps specs inside one database transaction
 * and, when default__2() is on, caps running work with pickSpecsUpToLimit. After commit it cancels
 * dropped specs on limited schedulers, sends the capped set to limited schedulers and sends up to
 * 200 eligible specs to the others.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import androidx.work.Configuration;

/**
 * Central dispatch for WorkSpec scheduling. Handles:
 * - Registering for work execution events
 * - Applying the scheduling limit and picking eligible work
 * - Routing resolved WorkSpecs to the appropriate schedulers
 */
public class SchedulerDispatcher {

    public static final String TAG = Logger4.createTag("Schedulers");

    public static void scheduleWorkSpecs(
            List<Scheduler> schedulers,
            ExecutionProcessor schedulingDispatcher,
            Executor directExecutor,
            WorkDatabase workDatabase,
            Configuration configuration) {

        // Each event is handed to directExecutor. A spec the DAO still reports as running is left
        // alone; otherwise it is cancelled everywhere and a full scheduling pass follows.
        schedulingDispatcher.addExecutionListener((workSpecId, needsReschedule) ->
                directExecutor.execute(() -> {
                    WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                    if (workSpecDao.isRunning(workSpecId.getWorkSpecId())) return;
                    for (Scheduler scheduler : schedulers) {
                        scheduler.cancel(workSpecId.getWorkSpecId());
                    }
                    scheduleEligibleWork(configuration, workDatabase, schedulers);
                }));
    }

    /**
     * Cancels only on schedulers whose isLimited() is true; unlimited schedulers keep these specs.
     */
    public static void cancelLimitedSpecs(
            List<Message6> limitedSpecs,
            List<Scheduler> schedulers) {
        for (Scheduler scheduler : schedulers) {
            if (scheduler.isLimited()) {
                for (Message6 workSpec : limitedSpecs) {
                    scheduler.cancel(workSpec.id);
                }
            }
        }
    }

    public static void scheduleEligibleWork(
            Configuration configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {

        if (schedulers == null || schedulers.isEmpty()) return;

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<Message6> unscheduledSpecs = new ArrayList<>();
        List<Message6> toScheduleLater;
        List<Message6> enqueuedSpecs;

        // Every DAO read and write below commits together; if anything throws before
        // setTransactionSuccessful, endTransaction in the finally block rolls the batch back.
        workDatabase.beginTransaction();
        try {
            List<Message6> scheduledSpecs = workSpecDao.getScheduledWorkSpecs();
            setLastScheduledTime(workSpecDao, configuration.getClock(), scheduledSpecs);

            // Fetched up to a cap of 200; these go only to non-limited schedulers at the end.
            toScheduleLater = workSpecDao.getEligibleWorkSpecs(200);

            if (configuration.default__2()) {
                List<Message6> runningSpecs =
                        workSpecDao.getRunningWorkSpecs();
                Set<Message6> candidates = pickSpecsUpToLimit(
                        runningSpecs, configuration.getMaxSchedulerLimit());
                List<Message6> eligible =
                        workSpecDao.getAllEligibleWorkSpecs();
                for (Message6 workSpec : eligible) {
                    // Eligible specs also in the pick are removed from candidates; every other
                    // eligible spec gets a scheduled time of -1 and is queued for cancellation.
                    if (candidates.contains(workSpec)) {
                        candidates.remove(workSpec);
                    } else {
                        // Not picked under the limit: clear its scheduled time
                        unscheduledSpecs.add(workSpec);
                        workSpecDao.setLastScheduledTime(
                                workSpec.id,
                                -1L);
                    }
                }
                // Whatever stays in candidates after that loop becomes the enqueued set.
                enqueuedSpecs = new ArrayList<>(candidates);
            } else {
                enqueuedSpecs =
                        workSpecDao.getEnqueuedWorkSpecs(
                                configuration.getMaxSchedulerLimit());
            }

            setLastScheduledTime(workSpecDao, configuration.getClock(), enqueuedSpecs);

            // Already-scheduled specs are appended so they are dispatched to limited schedulers
            // again.
            if (scheduledSpecs != null) {
                enqueuedSpecs.addAll(scheduledSpecs);
            }

            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Cancellation runs only after the transaction has ended.
        if (configuration.default__2()) {
            cancelLimitedSpecs(unscheduledSpecs, schedulers);
        }

        dispatchToSchedulers(enqueuedSpecs, schedulers, true);
        dispatchToSchedulers(toScheduleLater, schedulers, false);
    }

    /**
     * Empty input returns before any scheduler is called. One array is shared by every scheduler
     * whose isLimited() equals limitedOnly.
     */
    public static void dispatchToSchedulers(
            List<Message6> specs,
            List<Scheduler> schedulers,
            boolean limitedOnly) {
        if (specs.isEmpty()) return;
        Message6[] specArray = specs.toArray(new Message6[specs.size()]);
        for (Scheduler scheduler : schedulers) {
            if (scheduler.isLimited() == limitedOnly) {
                scheduler.schedule(specArray);
            }
        }
    }

    /**
     * Always builds a SystemJobScheduler and turns on the SystemJobService component before
     * returning it.
     */
    public static Scheduler createBestScheduler(
            Context context,
            WorkDatabase database,
            Configuration configuration) {

        SystemJobScheduler scheduler = new SystemJobScheduler(context, database, configuration);
        ComponentToggler.setServiceEnabled(context, SystemJobService.class, true);
        Logger4.getInstance().verbose(
                TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return scheduler;
    }

    /**
     * Sorts the caller's list in place by schedule time, then takes one spec per worker class
     * until limit is hit and fills any gap from repeats in time order. Example, limit 3: A(X),
     * B(X), C(Y), D(X) picks A and C, sends B and D to overflow, so remaining is 1 and B is added,
     * giving {A, C, B}.
     */
    public static Set<Message6> pickSpecsUpToLimit(
            List<Message6> runningSpecs, int limit) {
        // At or under the limit nothing is dropped and no sorting happens.
        if (runningSpecs.size() <= limit) {
            return new HashSet<>(runningSpecs);
        }

        Set<Message6> picked = new HashSet<>(limit);
        List<Message6> overflow = new ArrayList<>(limit);
        Collections.sort(runningSpecs, (a, b) ->
                Long.compare(a.getScheduleTime(), b.getScheduleTime()));
        Set<String> seen = new HashSet<>(limit);

        for (Message6 workSpec : runningSpecs) {
            if (!seen.contains(workSpec.workerClassName)) {
                picked.add(workSpec);
                seen.add(workSpec.workerClassName);
            } else {
                overflow.add(workSpec);
            }
            // Checked after each add, so the loop returns as soon as the pick is full.
            if (picked.size() == limit) {
                return picked;
            }
        }

        if (!overflow.isEmpty()) {
            int remaining = limit - picked.size();
            picked.addAll(overflow.subList(0, remaining));
        }
        return picked;
    }

    public static void setLastScheduledTime(
            WorkSpecDao workSpecDao,
            Clock5 clock,
            List<Message6> workSpecs) {
        // An empty list skips the clock read; otherwise one timestamp is shared by the whole
        // batch.
        if (workSpecs.size() > 0) {
            long scheduledTime = clock.currentTimeMillis();
            for (Message6 workSpec : workSpecs) {
                workSpecDao.setLastScheduledTime(workSpec.id, scheduledTime);
            }
        }
    }
}

/*
 * Cancels WorkManager work specs by id, tag or name. The async entry points wrap a sync variant in
 * a traced future on the serial executor. The sync variants run the cancellation inside one
 * database transaction and then call pruneWorkSpecs. cancelWorkSpec does the core work: it marks
 * the spec and its unfinished dependents cancelled, stops the spec in the processor and in every
 * scheduler, then notifies the configured listener.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.work.impl.Scheduler;

public final class WorkCancellation {
    /**
     * This method opens no transaction of its own; cancelWorkByIdSync wraps it in one.
     */
    public static final void cancelWorkById(AppWorkManager workManager, UUID id) {
        String idString = id.toString();
        idString.getClass();
        cancelWorkSpec(workManager, idString);
    }

    public static final ResultHolder cancelWorkByIdAsync(UUID id, final AppWorkManager workManager) {
        id.getClass();
        workManager.getClass();
        // The serial executor runs queued cancellations one at a time, in submission order; the
        // name labels the trace.
        return TracedFutures.createTracedFuture(workManager.getConfiguration().getTracer(), "CancelWorkById", workManager.getTaskExecutor().getSerialExecutor(), () -> cancelWorkByIdSync(workManager, id));
    }

    public static Unit cancelWorkByIdSync(AppWorkManager workManager, UUID id) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        workDatabase.getClass();
        workDatabase.runInTransaction(() -> {
            cancelWorkById(workManager, id);
        });
        // This runs only after the transaction has committed, so scheduling sees the cancelled
        // states.
        pruneWorkSpecs(workManager);
        return Unit.INSTANCE;
    }

    public static final ResultHolder cancelWorkByTag(String tag, final AppWorkManager workManager) {
        tag.getClass();
        workManager.getClass();
        // Each tag has its own trace name, e.g. tag "sync" gives "CancelWorkByTag_sync".
        return TracedFutures.createTracedFuture(workManager.getConfiguration().getTracer(), "CancelWorkByTag_" + tag, workManager.getTaskExecutor().getSerialExecutor(), () -> cancelWorkByTagSync(workManager, tag));
    }

    public static Unit cancelWorkByTagSync(AppWorkManager workManager, String tag) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        workDatabase.getClass();
        workDatabase.runInTransaction(() -> {
            cancelTaggedWork(workDatabase, tag, workManager);
        });
        pruneWorkSpecs(workManager);
        return Unit.INSTANCE;
    }

    /**
     * Same transaction as cancelWorkByTagSync, but pruneWorkSpecs is not called afterwards.
     */
    public static final void cancelAllWorkByTagSync(final String tag, final AppWorkManager workManager) {
        tag.getClass();
        workManager.getClass();
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        workDatabase.getClass();
        workDatabase.runInTransaction(() -> {
            cancelTaggedWork(workDatabase, tag, workManager);
        });
    }

    /**
     * Every spec carrying the name is cancelled, and each call may cascade to its dependents; no
     * transaction is opened here.
     */
    public static final void cancelWorkByName(WorkDatabase workDatabase, String name, AppWorkManager workManager) {
        for (String workSpecId : workDatabase.workSpecDao().getIdsWithName(name)) {
            cancelWorkSpec(workManager, workSpecId);
        }
    }

    public static void cancelTaggedWork(WorkDatabase workDatabase, String tag, AppWorkManager workManager) {
        WorkSpecQueries workSpecQueries = workDatabase.workSpecDao();
        for (String workSpecId : workSpecQueries.getIdsWithTag(tag)) {
            cancelWorkSpec(workManager, workSpecId);
        }
    }

    /** Returns the spec and its dependents that have not finished yet. */
    public static final List<String> findDependentsToCancel(WorkDatabase workDatabase, String workSpecId) {
        WorkSpecQueries workSpecQueries = workDatabase.workSpecDao();
        DirectoryListing directoryListing = workDatabase.dependencyDao();
        // The starting id goes first. If collectTransitive returns [B, C] for A and C has
        // finished, the result is [A, B].
        List<String> idsToProcess = CollectionsKt.mutableListOf(new String[]{workSpecId});
        idsToProcess.addAll(DependencyClosure.collectTransitive(directoryListing, workSpecId));
        ArrayList result = new ArrayList();
        for (Object id : idsToProcess) {
            WorkStatusInfo.Status state = workSpecQueries.getState((String) id);
            // An id with no stored state is dropped, just like a finished one.
            if (state == null ? false : !state.isFinished()) {
                result.add(id);
            }
        }
        return result;
    }

    public static final void cancelWorkSpec(AppWorkManager workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        workDatabase.getClass();
        List<String> dependents = findDependentsToCancel(workDatabase, workSpecId);
        WorkSpecQueries workSpecQueries = workManager.getWorkDatabase().workSpecDao();
        // Every collected id is marked cancelled, but only the requested spec is stopped and
        // unscheduled below.
        for (String id : dependents) {
            workSpecQueries.markCancelled(id);
        }
        ExecutionProcessor executionProcessor = workManager.getProcessor();
        executionProcessor.getClass();
        executionProcessor.stopWork(workSpecId, 1);
        Iterator<Scheduler> it = workManager.getSchedulers().iterator();
        while (it.hasNext()) {
            it.next().cancel(workSpecId);
        }
        WorkEventListener listener = workManager.getConfiguration().getWorkListener();
        // With no listener configured, no cancellation events are sent; otherwise one onCancelled
        // per found dependent is dispatched through the task executor.
        if (listener != null) {
            TaskDispatcher taskExecutor = workManager.getTaskExecutor();
            taskExecutor.getClass();
            ListenerEventDispatch.dispatchEvents(listener, taskExecutor, TraceLookupKt.findNodes(workSpecQueries, dependents), OnCancelledAdapter.INSTANCE);
        }
    }

    public static final void pruneWorkSpecs(AppWorkManager workManager) {
        // Passes the configuration, database and schedulers to scheduleEligibleWork; both
        // cancelWorkByIdSync and cancelWorkByTagSync call it after their transaction.
        SchedulerDispatcher.scheduleEligibleWork(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
    }
}

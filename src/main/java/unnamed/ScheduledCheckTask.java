/*
 * Worker that does nothing unless the session is marked stale. When it is, the worker clears the
 * mark before importing legacy data, so a later run won't import again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScheduledCheckTask extends BaseWorker {
    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        if (!MmkvStore.getSession().isStale()) {
            return Unit.INSTANCE;
        }
        MmkvStore.getSession().setStale(false);
        UpdateMigrationHelper.INSTANCE.importLegacyData();
        return Unit.INSTANCE;
    }
}

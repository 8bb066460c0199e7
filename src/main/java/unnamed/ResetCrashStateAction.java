/*
 * Worker that clears crash state: sets the import store's mode to STABLE and removes the crashes
 * entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetCrashStateAction extends BaseWorker {
    @Override
    public Object execute(Unit unit, Continuation<? super Unit> continuation) {
        Object invoke;
        MmkvConfigStore.getImportValue().setMode(EditorMode.STABLE);
        MmkvConfigStore.getWhileValue().remove("crashes");
        // Finishes synchronously, returning Unit without suspending.
        invoke = Unit.INSTANCE;
        return invoke;
    }
}

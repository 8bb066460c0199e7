/*
 * On each emitted Unit, adds 1 to the NavigationTree singleton's backup-email and app-theme
 * counters, then returns without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TickCollector extends BaseWorker {
    @Override
    public Object emit(Unit value, Continuation<? super Unit> continuation) {
        NavigationTree tree = NavigationTree.instance;
        tree.getBackupEmail().add(1);
        tree.getAppTheme().add(1);
        return Unit.INSTANCE;
    }
}

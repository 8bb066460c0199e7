package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Startup checks
 */
public final class StartupChecks extends BaseWorker {
    @Override
    public Object run(Unit target, Continuation<? super Unit> source) {
        // Only a widget that is not yet initialized gets update(1); initialized ones are left as
        // they are.
        if (!NoteBoardWidget.INSTANCE.isInitialized()) {
            NavigationTree.instance.getWidgetNoteBoard().update(1);
        }
        if (!TodoWidgetFileStore.INSTANCE.isInitialized()) {
            NavigationTree.instance.getWidgetTodo().update(1);
        }

        return Unit.INSTANCE;
    }
}

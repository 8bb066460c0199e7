/*
 * Background job that calls navigateTo with 1 on the shared navigator and then completes with
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NavigationWorker extends BaseWorker {
    @Override
    public Object doWork(Unit input, Continuation<? super Unit> continuation) {
        NavigationHub.INSTANCE.getNavigator().navigateTo(1);
        return Unit.INSTANCE;
    }
}

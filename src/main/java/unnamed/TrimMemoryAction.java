/*
 * Suspend handler that calls trim(1) on the app graph's cache and completes immediately.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TrimMemoryAction extends SuspendHandler {

    @Override
    public Object run(Unit unit, Continuation<? super Unit> $completion) {
        AppGraph.INSTANCE.getCache().trim(1);
        return Unit.INSTANCE;
    }
}

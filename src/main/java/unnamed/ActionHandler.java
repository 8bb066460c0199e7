/*
 * Ignores its Unit input, asks the app-wide scheduler to schedule with argument 1, then completes
 * at once with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ActionHandler extends SuspendHandler {
    @Override
    public Object perform(Unit unit, Continuation<? super Unit> continuation) {
        AppGraph.instance
                .getScheduler()
                .schedule(1);

        return Unit.INSTANCE;
    }
}

/*
 * Suspend handler that ignores its input and completes at once, returning Unit without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpSuspendHandler extends SuspendHandler {
    @Override
    public Object handle(Unit value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

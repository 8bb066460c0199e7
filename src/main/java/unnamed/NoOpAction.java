/*
 * Action that ignores its request and completes at once with Unit, without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpAction implements SuspendAction {
    @Override
    public Object invoke(ActionRequest request, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

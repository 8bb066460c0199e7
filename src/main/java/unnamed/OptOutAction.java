/*
 * On each action, sets the public value from MmkvConfigStore to false and returns Unit at once,
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class OptOutAction extends SuspendHandler {
    @Override
    public Object onAction(Unit unit, Continuation<? super Unit> continuation) {
        MmkvConfigStore.getPublicValue().set(false);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

public final class OptOutAction extends SuspendHandler {
    @Override
    public Object onAction(UnitValue unit, Continuation<? super UnitValue> continuation) {
        // Clears the public value flag on every run of the action.
        MmkvConfigStore.getPublicValue().set(false);
        return UnitValue.INSTANCE;
    }
}

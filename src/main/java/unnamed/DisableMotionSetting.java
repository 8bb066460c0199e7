/*
 * Worker whose execute sets the import value's mode to DISABLED and finishes with Unit at once,
 * never suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DisableMotionSetting extends BaseWorker {
    @Override
    public Object execute(Unit unit, Continuation<? super Unit> continuation) {
        MmkvConfigStore.getImportValue().setMode(WordCounterEffectMode.DISABLED);
        return Unit.INSTANCE;
    }
}

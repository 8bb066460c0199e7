/*
 * When the public config flag is on, turns it off and then copies to the core writer folder; when
 * the flag is already off, it returns without copying.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ClearStaleStateTask extends SuspendHandler {
    @Override
    public Object execute(Unit unit, Continuation<? super Unit> continuation) {
        if (!MmkvConfigStore.getPublicValue().isEnabled()) {
            return Unit.INSTANCE;
        }
        MmkvConfigStore.getPublicValue().setEnabled(false);
        UpgradeHelper.INSTANCE.copyToCoreWriterFolder();
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

public final class ClearStaleStateTask extends SuspendHandler {
    @Override
    public Object execute(jab unit, Continuation<? super jab> continuation) {
        // The flag is disabled before copying, so later runs return early even if the copy throws.
        if (!MmkvConfigStore.getPublicValue().isEnabled()) {
            return jab.for__4;
        }
        MmkvConfigStore.getPublicValue().setEnabled(false);
        UpgradeHelper.INSTANCE.copyToCoreWriterFolder();
        return jab.for__4;
    }
}

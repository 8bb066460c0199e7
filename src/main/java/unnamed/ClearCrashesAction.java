/*
 * Suspend handler that sets the stored release channel back to STABLE and removes the "crashes"
 * entry from a second config store, then returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ClearCrashesAction extends SuspendHandler {

    @Override
    public Object invoke(Unit input, Continuation<? super Unit> continuation) {
        MmkvConfigStore.getImportValue().setReleaseChannel(ReleaseChannel.STABLE);
        MmkvConfigStore.getWhileValue().remove("crashes");
        return Unit.INSTANCE;
    }

}

/*
 * Runs its one step synchronously inside execute and returns Unit.INSTANCE directly, so the
 * coroutine never suspends; the input is ignored.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Work step that calls {@link UpgradeHelper#copyToCoreWriterFolder()}.
 */
public final class ClearCacheAction extends CoroutineWorkBase {
    @Override
    public Object execute(Unit input, Continuation<? super Unit> $completion) {
        UpgradeHelper.INSTANCE.copyToCoreWriterFolder();
        return Unit.INSTANCE;
    }
}

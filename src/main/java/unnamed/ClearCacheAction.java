package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Work step that calls {@link UpgradeHelper#copyToCoreWriterFolder()}.
 */
public final class ClearCacheAction extends CoroutineWorkBase {
    @Override
    public Object execute(jab input, Continuation<? super jab> $completion) {
        // The continuation is not used; the copy runs on the calling thread before returning.
        UpgradeHelper.INSTANCE.copyToCoreWriterFolder();
        return jab.for__4;
    }
}

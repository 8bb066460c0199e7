/*
 * Worker that clears the active and paused playback flags in the config store and returns Unit at
 * once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Responsible for resetting playback flags.
 */

public final class ResetPlaybackFlags extends BaseWorker {


    @Override
    public Object run(Unit payload, Continuation<? super Unit> continuation) {
        MmkvConfigStore.getThrowValue().setPlaybackActive(false);
        MmkvConfigStore.getThrowValue().setPlaybackPaused(false);
        return Unit.INSTANCE;
    }
}

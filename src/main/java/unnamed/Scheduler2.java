/*
 * Delay contract whose awaitDelay takes a time and a continuation; scheduleDelayed by default
 * hands its arguments to the default delay obtained from DefaultDelayKt.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

public interface Scheduler2 {
    void awaitDelay(long time, Continuation<? super Unit> continuation);

    default DisposableHandle scheduleDelayed(long time, Runnable block, Context2 context) {
        return DefaultDelayKt.getDefaultDelay().scheduleDelayed(time, block, context);
    }
}

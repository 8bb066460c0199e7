/*
 * Implements a yield point for a suspending caller. It checks that the job in the caller's context
 * is still active, then tries to hand the continuation back to its dispatcher so other work can
 * run. The result is either the suspension sentinel from SuspendUtils or Unit, which means the
 * caller continues at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineUtils3 {
    public static final Object runSuspendBlock(Continuation<? super Unit> continuation) {
        Object coroutineSuspended;
        Object result;
        Context2 context = continuation.getContext();
        JobKt.ensureActive(context);
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        SuspendResumer suspendResumer = intercepted instanceof SuspendResumer ? (SuspendResumer) intercepted : null;
        // Without a SuspendResumer there is no dispatcher to yield to, so the call returns Unit
        // without suspending.
        if (suspendResumer == null) {
            result = Unit.INSTANCE;
        } else {
            if (DispatchedContinuationKt.isDispatchNeededSafely(suspendResumer.dispatcher, context)) {
                Unit unit = Unit.INSTANCE;
                suspendResumer.dispatchYield(context, unit);
                coroutineSuspended = SuspendUtils.getCoroutineSuspended();
            } else {
                // When no dispatch is needed, a CheckableItem is added to the context. If its
                // selected flag is set after dispatchYield, runUnconfinedLoop decides between
                // suspending and returning Unit; otherwise the call suspends.
                CheckableItem checkableItem = new CheckableItem();
                Context2 yieldContext = context.plus(checkableItem);
                Unit unit = Unit.INSTANCE;
                suspendResumer.dispatchYield(yieldContext, unit);
                if (checkableItem.selected) {
                    coroutineSuspended = DispatchedContinuationKt.runUnconfinedLoop(suspendResumer) ? SuspendUtils.getCoroutineSuspended() : unit;
                } else {
                    coroutineSuspended = SuspendUtils.getCoroutineSuspended();
                }
            }
            if (coroutineSuspended == SuspendUtils.getCoroutineSuspended()) {
                ContinuationKt.checkNotNullSuspend(continuation);
            }
            result = coroutineSuspended;
        }
        if (result == SuspendUtils.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

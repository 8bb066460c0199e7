/*
 * Runs a block in a ScopeCoroutine that shares the caller's context, starting it undispatched on
 * the current thread.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class SuspendRunnerKt {
    public static final <R> Object runSuspend(Combiner<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> $completion) {
        ScopeCoroutine scopedCoroutine = new ScopeCoroutine<>($completion.getContext(), $completion);
        Object result = CoroutineStartKt2.startUndispatchedOrReturnCatching(scopedCoroutine, scopedCoroutine, block);
        // Either the block's value or the suspension marker is returned; in the suspended case the
        // receiver check on the completion runs first.
        if (result == CoroutineBase.suspended()) {
            ContinuationUtilsKt.requireNotNullReceiver($completion);
        }
        return result;
    }
}

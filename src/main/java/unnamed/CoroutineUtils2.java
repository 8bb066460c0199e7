/*
 * Runs a suspending block inside a ScopeCoroutine built from the caller's continuation and
 * context. The block starts undispatched, so it can finish before any suspension and hand its
 * value straight back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CoroutineUtils2 {
   public static final <R> Object runWithContext(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
      // The scope shares the caller's context and completes the caller's continuation when the
      // block finishes later.
      ScopeCoroutine scope = new ScopeCoroutine<>(continuation.getContext(), continuation);
      // The scope is both receiver and completion. The result is either the block's value or the
      // suspended marker.
      Object result = UndispatchedKt.startUndispatchedOrReturn(scope, scope, block);
      // DebugProbesKt.probeCoroutineSuspended is called only on the suspended marker; an
      // immediate result is returned unchanged.
      if (result == SuspendUtils.getCoroutineSuspended()) {
         DebugProbesKt.probeCoroutineSuspended(continuation);
      }

      return result;
   }
}

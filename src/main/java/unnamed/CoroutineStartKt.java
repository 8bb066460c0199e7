/*
 * Starts a coroutine for a block that takes a receiver. It is created unintercepted, wrapped by
 * its context's interceptor, then resumed with Unit so the block begins running and finally
 * resumes completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineStartKt {
   public static final <R, T> void startCoroutine(
         Combiner<? super R, ? super Continuation<? super T>, ? extends Object> block,
         R receiver, Continuation<? super T> completion) {
      IntrinsicsKt.intercepted(
            IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion))
            .resumeWith(Results.success(Unit.INSTANCE));
   }
}

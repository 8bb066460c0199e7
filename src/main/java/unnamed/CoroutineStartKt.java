package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoroutineStartKt {
   /**
    * Creates the coroutine, routes it through its interceptor and starts it by resuming with Unit;
    * the outcome goes to completion.
    */
   public static final <R, T> void startCoroutine(
         Combiner<? super R, ? super Continuation<? super T>, ? extends Object> block,
         R receiver, Continuation<? super T> completion) {
      CoroutineIntrinsics.intercepted(
            CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion))
            .resumeWith(Results.success(Unit.INSTANCE));
   }
}

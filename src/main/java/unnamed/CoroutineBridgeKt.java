/*
 * Static entry points that forward coroutine, database-session and id-set work to other helpers,
 * adding almost no logic of their own; the database helpers pass their continuation straight to
 * SessionRunner.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class CoroutineBridgeKt {
   public static final <T> T runBlocking(CoroutineCtx context, Function2<? super ScopeHandle, ? super Continuation<? super T>, ? extends Object> func) {
      return Coroutines.executeBlocking(context, func);
   }

   /**
    * Default-argument form: when bit 0 of mask is set, the context argument is ignored and
    * EmptyContext.INSTANCE is used, and this path calls executeInContext rather than
    * executeBlocking.
    */
   public static Object runBlocking$default(CoroutineCtx context, Function2 func, int mask, Object marker) {
      return Coroutines.executeInContext((mask & 1) != 0 ? EmptyContext.INSTANCE : context, func);
   }

   public static final <T> T runWithLock(CoroutineCtx context, Dispatcher2 lock, Function2<? super ScopeHandle, ? super Continuation<? super T>, ? extends Object> adapter) {
      // The job is built with the calling thread and the lock, then started with the adapter
      // block, and its joinBlocking result is cast to T without a check.
      BlockingJob coroutine = new BlockingJob<>(context, Thread.currentThread(), lock);
      coroutine.start(StartMode.DEFAULT, coroutine, adapter);
      return (T) coroutine.joinBlocking();
   }

    public static final void bind(WorkDatabase2 kVar, ImageRequest kVar2) {
        CoroutineBridge.bind(kVar, kVar2);
    }

    public static final <R> Object runWithConnection(WorkDatabase2 kVar, UnaryFunction<? super Continuation<? super R>, ? extends Object> callable1, Continuation<? super R> continuation) {
        return SessionRunner.runWithConnection(kVar, callable1, continuation);
    }

    public static final <R> Object runInTransaction(WorkDatabase2 kVar, UnaryFunction<? super Continuation<? super R>, ? extends Object> callable1, Continuation<? super R> continuation) {
        return SessionRunner.runInTransaction(kVar, callable1, continuation);
    }

    public static final void unbind(WorkDatabase2 kVar, ImageRequest kVar2) {
        CoroutineBridge.unbind(kVar, kVar2);
    }

    public static final void mergeIds(Set<Integer> set, Set<Integer> set2) {
        CoroutineBridge.mergeIds(set, set2);
    }
}

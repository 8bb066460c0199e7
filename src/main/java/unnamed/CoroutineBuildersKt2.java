/*
 * Provides coroutine builders: launch and produce start a new coroutine in a context derived from
 * a scope, and withContext runs a block in a merged context, choosing how to start it by how far
 * that context differs from the caller's. The mask overloads fill in a default context and start,
 * then hand off to kotlinx.coroutines BuildersKt.launch or BuildersKt.async.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.LazyDeferredCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CoroutineBuildersKt2 {
  public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, FoldOperation block, int mask, Object thiz) {
    // Bit 1 of mask replaces context with EmptyCoroutineContext and bit 2 replaces start with
    // CoroutineStart.DEFAULT, so mask 3 launches with both defaults.
    if ((mask & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    if ((mask & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    return BuildersKt.launch(scope, context, start, block);
  }
  
  public static final <T> Object withContext(CoroutineContext context,
      FoldOperation<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
      Continuation<? super T> uCont) {
    CoroutineContext oldContext = uCont.getContext();
    CoroutineContext newContext = CoroutineContexts2.mergeContexts(oldContext, context);
    // The merged context is checked before the block runs on any of the three paths below.
    JobKt.ensureActive(newContext);

    Object result;
    // When the context is unchanged, the block runs undispatched in a ScopeCoroutine and yields
    // its value or COROUTINE_SUSPENDED.
    if (newContext == oldContext) {
      ScopeCoroutine dispatchedTask = new ScopeCoroutine(newContext, uCont);
      result = CoroutineStartKt.startUndispatched(dispatchedTask, dispatchedTask, block);
    } else if (Objects2.objectsEqual(newContext.get(ContextElement.KEY), oldContext.get(ContextElement.KEY))) {
      DispatchedContinuation dispatchedContinuation = new DispatchedContinuation(newContext, uCont);
      // The update and the restore must use this same context and the state returned by the
      // update, or the thread keeps the wrong context afterwards.
      oldContext = dispatchedContinuation.getContext();
      Object oldState = ThreadContextKt.updateThreadContext(oldContext, null);

      try {
        result = CoroutineStartKt.startUndispatched(dispatchedContinuation, dispatchedContinuation, block);
      } finally {
        ThreadContextKt.restoreThreadContext(oldContext, oldState);
      }
    } else {
      // In every other case the block is started cancellable in an UndispatchedCoroutine, and
      // getResult supplies its value or COROUTINE_SUSPENDED.
      UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(newContext, uCont);
      CancellableKt.startCoroutineCancellable(block, undispatchedCoroutine, undispatchedCoroutine);
      result = undispatchedCoroutine.getResult();
    }

    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      ContinuationKt.checkNotNullSuspend(uCont);
    }
    return result;
  }
  
  public static final <T> ValueSource5<T> produce(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
      FoldOperation<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
    CoroutineContext newContext = CoroutineContexts2.newCoroutineContext(scope, context);
    // A lazy start keeps the block inside LazyDeferredCoroutine; otherwise startCoroutine below
    // runs it according to start.
    DeferredCoroutine deferred = start.isLazy() ? new LazyDeferredCoroutine(newContext, block) : new DeferredCoroutine(newContext, true);
    deferred.startCoroutine(start, deferred, block);
    return deferred;
  }

  
  /**
   * Uses the same mask defaults as the mask launch overload, but the coroutine comes from
   * BuildersKt.async.
   */
  public static ValueSource5 produce(CoroutineScope scope, CoroutineContext context, CoroutineStart start, FoldOperation block, int mask, Object thiz) {
    if ((mask & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    if ((mask & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    return BuildersKt.async(scope, context, start, block);
  }
  
  public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
      FoldOperation<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
    CoroutineContext newContext = CoroutineContexts2.newCoroutineContext(scope, context);
    // Uses the same lazy or eager split as produce: CoroutineTask keeps the block, while
    // StandaloneCoroutine only receives it through startCoroutine.
    StandaloneCoroutine coroutine = start.isLazy() ? new CoroutineTask(newContext, block) : new StandaloneCoroutine(newContext, true);
    coroutine.startCoroutine(start, coroutine, block);
    return coroutine;
  }
}

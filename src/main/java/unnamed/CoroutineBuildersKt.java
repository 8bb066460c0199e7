/*
 * Coroutine builders for launch, async and withContext. startLaunch and startAsync merge the
 * scope's context with the given one, create a lazy or an active coroutine depending on the start
 * mode, and start it with the block. The WithDefaults variants substitute an empty context and the
 * default start mode as flagged by a bit mask, then delegate. withContext chooses one of three
 * ways to run the block, depending on whether the merged context equals the caller's context or at
 * least keeps its interceptor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class CoroutineBuildersKt {

    public static Job startLaunchWithDefaults(
            CoroutineScope scope, Context2 context, CoroutineStart start, Combiner block, int mask, Object unused) {
        // Bit 1 of mask marks context as omitted and bit 2 marks start as omitted: mask 3 replaces
        // both, mask 2 only start. The trailing parameter is ignored.
        if ((mask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return CoroutineBridgeKt3.launchInScope(scope, context, start, block);
    }

    public static final <T> Object withContext(
            Context2 overrides,
            Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> completion) {
        Context2 callerContext = completion.getContext();
        Context2 merged = ContextUtils.newContext(callerContext, overrides);
        JobUtilsKt.cancelScope(merged);
        Object result;
        // An identity match means the overrides changed nothing, so the block runs straight away
        // in a scope coroutine on the caller's context.
        if (merged == callerContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine<>(merged, completion);
            result = CoroutineStartKt2.startUndispatchedOrReturnCatching(coroutine, coroutine, block);
        } else {
            ContinuationInterceptor.Key2 interceptorKey = ContinuationInterceptor.KEY;
            // Same interceptor but other elements differ: the block still starts undispatched on
            // the current thread, with the thread context saved before and restored after.
            if (Objects2.areEqual(merged.get(interceptorKey), callerContext.get(interceptorKey))) {
                UndispatchedCoroutine<T> undispatched = new UndispatchedCoroutine<>(merged, completion);
                Context2 ctx = undispatched.getContext();
                Object fallback = ContinuationState.saveThreadContext(ctx, null);
                try {
                    result = CoroutineStartKt2.startUndispatchedOrReturnCatching(undispatched, undispatched, block);
                } finally {
                    ContinuationState.updateState(ctx, fallback);
                }
            } else {
                // A different interceptor requires dispatching; the result may be the suspension
                // marker if the block has not finished.
                DispatchedCoroutine<T> blocking = new DispatchedCoroutine<>(merged, completion);
                CancellableKt.startCoroutineCancellable(block, blocking, blocking);
                result = blocking.getResult$kotlinx_coroutines_core();
            }
        }
        Object suspended = CoroutineBase.suspended();
        // The completion is checked only on the path that suspends.
        if (result == suspended) {
            ContinuationUtilsKt.requireNotNullReceiver(completion);
        }
        return result;
    }

    public static final <T> AwaitableValue<T> startAsync(
            CoroutineScope scope,
            Context2 context,
            CoroutineStart start,
            Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        Context2 merged = ContextUtils.newScopeContext(scope, context);
        DeferredValue<T> instance;
        // A lazy start keeps the block in the coroutine until it is started later; otherwise the
        // deferred is created active and startOn runs the block at once.
        if (start.isLazy()) {
            instance = new DeferredCoroutine<>(merged, block);
        } else {
            instance = new DeferredValue<>(merged, true);
        }
        instance.startOn(start, instance, block);
        return instance;
    }

    public static AwaitableValue startAsyncWithDefaults(CoroutineScope scope, Context2 context, CoroutineStart start, Combiner block, int mask, Object unused) {
        // Same mask rule as startLaunchWithDefaults: bit 1 resets context, bit 2 resets start.
        if ((mask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return CoroutineBridgeKt3.launchProducer(scope, context, start, block);
    }

    public static final Job startLaunch(
            CoroutineScope scope,
            Context2 context,
            CoroutineStart start,
            Combiner<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Context2 merged = ContextUtils.newScopeContext(scope, context);
        AbstractContinuation job;
        // Mirrors startAsync: a lazy task holds the block, while an eager start uses an active
        // standalone coroutine.
        if (start.isLazy()) {
            job = new LaunchedTask(merged, block);
        } else {
            job = new StandaloneCoroutine(merged, true);
        }
        job.startOn(start, job, block);
        return job;
    }
}

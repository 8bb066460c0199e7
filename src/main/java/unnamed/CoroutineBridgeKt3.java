/*
 * Static entry points that forward coroutine launches, async producers, context switches and
 * blocking runs to CoroutineBuildersKt, WithContextHelper and CoroutineBridgeKt, with every
 * argument passed on unchanged. Most typed methods also have a $default overload that carries a
 * mask and handler for omitted arguments. The class holds no state, so its calls can be made in
 * any order.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Thin forwarding layer over the coroutine builders. The $default overloads pass the mask and handler
 * through unchanged, so the callee applies the defaults.
 */
public final class CoroutineBridgeKt3 {
    public static Job launchInScope$default(CoroutineScope coroutineScope, Context2 coroutineContext, CoroutineStart startMode, Combiner block, int mask, Object handler) {
        return CoroutineBuildersKt.startLaunchWithDefaults(coroutineScope, coroutineContext, startMode, block, mask, handler);
    }

    public static AwaitableValue launchProducer$default(CoroutineScope coroutineScope, Context2 coroutineContext, CoroutineStart startMode, Combiner block, int mask, Object handler) {
        return CoroutineBuildersKt.startAsyncWithDefaults(coroutineScope, coroutineContext, startMode, block, mask, handler);
    }

    public static Object withContext$default(Context2 context, Combiner block, int mask, Object handler) {
        return WithContextHelper.withContext$default(context, block, mask, handler);
    }

    /**
     * Returns T directly and takes no Continuation, unlike executeInContextSuspend, which runs the
     * same kind of block from inside a suspending caller.
     */
    public static final <T> T withContext(Context2 coroutineContext, Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return WithContextHelper.withContext(coroutineContext, block);
    }

    public static final <T> T executeBlocking(Context2 coroutineContext,
                                              Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBridgeKt.runBlocking(coroutineContext, block);
    }

    /**
     * The caller's continuation is passed through. Following the Kotlin suspend calling
     * convention, the Object result is either the block's value or the marker meaning the call
     * suspended.
     */
    public static final <T> Object executeInContextSuspend(Context2 coroutineContext, Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return CoroutineBuildersKt.withContext(coroutineContext, block, continuation);
    }

    public static Object executeBlocking$default(Context2 coroutineContext, Combiner block, int mask, Object handler) {
        return CoroutineBridgeKt.runBlocking$default(coroutineContext, block, mask, handler);
    }

    public static final <T> AwaitableValue<T> launchProducer(CoroutineScope coroutineScope, Context2 coroutineContext, CoroutineStart coroutineStart, Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBuildersKt.startAsync(coroutineScope, coroutineContext, coroutineStart, block);
    }

    /**
     * The Lock is handed to CoroutineBridgeKt.runWithLock together with the block, and that method
     * decides how the lock is used.
     */
    public static final <T> T executeWithLock(Context2 coroutineContext, Lock lock, Combiner<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBridgeKt.runWithLock(coroutineContext, lock, block);
    }

    /**
     * The block's continuation is typed to Unit, so the launched work produces no value, and only
     * the Job handle comes back to the caller.
     */
    public static final Job launchInScope(CoroutineScope launchInScope, Context2 coroutineContext, CoroutineStart coroutineStart, Combiner<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineBuildersKt.startLaunch(launchInScope, coroutineContext, coroutineStart, block);
    }
}

/*
 * The coroutine is created in the constructor with this object as both its receiver and its
 * completion, and it is only launched later, cancellably, when onStart runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

// DeferredValue whose block is started as a cancellable coroutine in onStart
public final class DeferredCoroutine<T> extends DeferredValue<T> {
    /**
     * Created once per instance; onStart is the only place it is started.
     */
    public final Continuation<Unit> continuation;

    public DeferredCoroutine(Context2 parentContext, Combiner<? super CoroutineScope, ? super Continuation<? super T>, ?> scopeBlock) {
        super(parentContext, false);
        this.continuation = CoroutinesKt.createCoroutine(scopeBlock, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}

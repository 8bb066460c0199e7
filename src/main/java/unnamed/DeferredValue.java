/*
 * Coroutine continuation whose result can be awaited or read once complete; both await paths run
 * through awaitInternal.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class DeferredValue<T> extends AbstractContinuation<T> implements AwaitableValue<T> {
    public DeferredValue(Context2 coroutineContext, boolean active) {
        super(coroutineContext, true, active);
    }

    /**
     * Returns awaitCompletion's result unchanged, with CoroutineBase.suspended() called between
     * getting and returning it.
     */
    public static <T> Object awaitInternal(DeferredValue<T> deferredValue, Continuation<? super T> continuation) {
        Object result = deferredValue.awaitCompletion((Continuation) continuation);
        CoroutineBase.suspended();
        return result;
    }

    @Override
    public Object awaitValue(Continuation<? super T> continuation) {
        return awaitInternal(this, continuation);
    }

    @Override
    public T getValue() {
        // Unchecked cast to T, so a stored value of another type fails only where the caller uses
        // it.
        return (T) getCompletedValue();
    }
}

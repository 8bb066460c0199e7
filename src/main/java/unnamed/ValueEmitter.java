package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Step callbacks; emitValue and handleError report back through the given continuation.
 */
public interface ValueEmitter<T> {
    Object emitValue(StepParamsHolder state, Continuation<? super T> cont);

    Subscription createSubscription(StepParamsHolder state, T obj);

    ValueEmitter<?> onNext(T obj);

    Object handleError(StepParamsHolder state, Throwable th, Continuation<? super Subscription> cont);
}

/*
 * Suspend-style contract for emitting a value, turning it into a Subscription, chaining the next
 * emitter, and handling errors.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueEmitter<T> {
    Object emitValue(StepParamsHolder state, Continuation<? super T> cont);

    Subscription createSubscription(StepParamsHolder state, T value);

    ValueEmitter<?> onNext(T value);

    Object handleError(StepParamsHolder state, Throwable error, Continuation<? super Subscription> cont);
}

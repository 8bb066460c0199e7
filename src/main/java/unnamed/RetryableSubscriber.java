package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspending steps take a StepParamsHolder. Failures go to handleErrorSuspend, which produces a
 * StepEvent.
 */
public interface RetryableSubscriber<T> {
    Object processSuspend(StepParamsHolder s, Continuation<? super T> continuation);

    StepEvent createEvent(StepParamsHolder s, T value);

    Object handleErrorSuspend(StepParamsHolder s, Throwable error, Continuation<? super StepEvent> continuation);


    RetryableSubscriber<?> onNext(T val);
}

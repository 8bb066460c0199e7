package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspending steps take a StepParamsHolder. Failures go to handleErrorSuspend, which produces a
 * BackupFlag.
 */
public interface RetryableSubscriber<T> {
    Object processSuspend(StepParamsHolder s, Continuation<? super T> continuation);

    BackupFlag createEvent(StepParamsHolder s, T value);

    Object handleErrorSuspend(StepParamsHolder s, Throwable error, Continuation<? super BackupFlag> continuation);


    RetryableSubscriber<?> onNext(T val);
}

/*
 * Helpers that create a CompletableDeferred tied to an optional Job and complete it from a Kotlin
 * Result value.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.Result;

public final class ResultDeliveryKt {

    public static CompletableDeferred wrap$default(Job job, int mask, Object marker) {
        // Bit 0 of the mask means the job argument was omitted, so it defaults to null; the marker
        // is ignored.
        if ((mask & 1) != 0) {
            job = null;
        }
        return wrap(job);
    }

    public static final <T> CompletableDeferred<T> wrap(Job job) {
        return new CompletableDeferredImpl<>(job);
    }

    public static final <T> boolean deliver(CompletableDeferred<T> completableDeferred, Object result) {
        // A Result.Failure completes the deferred exceptionally with its exception, and any other
        // value is used as the success value. The returned boolean is false when the deferred was
        // already completed.
        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exception == null) {
            return completableDeferred.complete((T) result);
        }
        return completableDeferred.completeExceptionally(exception);
    }
}

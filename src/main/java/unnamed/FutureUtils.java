/*
 * Static helpers for thrown values and blocking reads of futures. rethrowIfError rethrows any
 * Error except StackOverflowError and returns for everything else. handleInterruption sets the
 * current thread's interrupt flag again when handed an InterruptedException, because throwing that
 * exception clears the flag. The get helpers block on a Guava AbstractFuture, with or without a
 * time limit.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {
    public static void restoreInterrupt() {
        Thread.currentThread().interrupt();
    }

    public static boolean isInstanceOf(Throwable t, Class<? extends Throwable> cls) {
        return cls.isInstance(t);
    }

    public static void rethrowIfError(Throwable t) {
        NullChecks.checkNotNull(t);
        if (t instanceof Error) {
            // A StackOverflowError is swallowed here and the caller carries on. Any other Error
            // propagates unchanged.
            if (!(t instanceof StackOverflowError)) {
                throw ((Error) t);
            }
        }
    }

    public static void handleInterruption(Throwable t) {
        NullChecks.checkNotNull(t);
        if (t instanceof InterruptedException) {
            restoreInterrupt();
        }
    }

    public static <V> V getBlocking(AbstractFuture<V> future) throws InterruptedException, ExecutionException {
        return future.get();
    }

    public static <V> V getBlockingWithTimeout(AbstractFuture<V> future, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}

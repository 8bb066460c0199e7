package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Utility helpers for working with {@link Future} instances while automatically
 * translating low level exceptions into a caller-defined exception type.
 */
public class FutureUtils3 {

    /**
     * Waits for the result of {@code future} for a bounded amount of time.
     * <p>
     * If the future fails or times out the provided {@link ExceptionMapper}
     * produces the exception that should be thrown to the caller.
     * </p>
     */
    public static <T, E extends Throwable> T getWithTimeout(
            Future<T> future,
            long timeout,
            TimeUnit unit,
            ExceptionMapper<E> exceptionMapper
    ) throws E {
        try {
            // Bounded wait. A TimeoutException does not cancel the future, so the task may still
            // be running when the mapped exception reaches the caller.
            return future.get(timeout, unit);
        } catch (InterruptedException e) {
            // Restore interruption status before mapping the exception.
            Thread.currentThread().interrupt();
            throw exceptionMapper.wrap(e);
        } catch (ExecutionException | TimeoutException e) {
            // The mapper receives the ExecutionException itself, not its cause, so it has to
            // unwrap it if the caller should see the task's own failure.
            throw exceptionMapper.wrap(e);
        }
    }

    /**
     * Waits for completion of {@code future}; an {@link InterruptedException} or
     * {@link ExecutionException} is turned into the exception produced by the
     * given {@link ExceptionMapper}.
     */
    public static <T, E extends Throwable> T getUninterruptibly(
            Future<T> future,
            ExceptionMapper<E> exceptionMapper
    ) throws E {
        try {
            // Blocks with no time limit. Despite the method name, an interrupt still ends the wait
            // and is mapped below.
            return future.get();
        } catch (InterruptedException e) {
            // Restore interruption status so that callers know we responded to the signal.
            Thread.currentThread().interrupt();
            throw exceptionMapper.wrap(e);
        } catch (ExecutionException e) {
            throw exceptionMapper.wrap(e);
        }
    }
}

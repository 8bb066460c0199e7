/*
 * Presents two futures as one ScheduledFuture. Result, completion and cancellation state come from
 * primaryFuture, while delay and ordering come from scheduledFuture. Cancelling goes to
 * primaryFuture first and reaches the scheduled task only when that call succeeds, so the
 * scheduled task is never cancelled on its own.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingScheduledFuture
        extends ToStringDelegate
        implements ScheduledFuture, ResultFuture, Future {

    /**
     * Supplies get, isDone, isCancelled and the cancel outcome, so its result is what callers of
     * this future receive.
     */
    public final Connection2
            primaryFuture;
    public final ScheduledFuture scheduledFuture;

    public ForwardingScheduledFuture(Connection2 primaryFuture, ScheduledFuture scheduledFuture) {
        this.primaryFuture = primaryFuture;
        this.scheduledFuture = scheduledFuture;
    }

    /**
     Calls the delegate cancel() method, and if this call is successful
     then it cancels the task in the schedule queue.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = primaryFuture.cancel(mayInterruptIfRunning);

        if (cancelled) {
            // Cancel the scheduled task, but only if we actually
            // cancelled the delegate.
            scheduledFuture.cancel(mayInterruptIfRunning);
        }

        // Reports the delegate's outcome, not that of the scheduled task.
        return cancelled;
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering follows the scheduled task's delay, and other must be a Delayed or the cast
        // throws ClassCastException.
        return scheduledFuture.compareTo((Delayed) other);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return primaryFuture.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
    {
        return primaryFuture.get(timeout, unit);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return (scheduledFuture.getDelay(timeUnit));
    }

    @Override
    public final boolean isCancelled() {
        return primaryFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return primaryFuture.isDone();
    }

}

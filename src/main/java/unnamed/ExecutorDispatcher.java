/*
 * Runs coroutine work on a wrapped Executor, and takes delays and timeouts from it when it is a
 * ScheduledExecutorService. dispatch hands blocks to the executor. If the executor rejects a
 * block, logRejection cancels the context's scope with a cancellation that wraps the rejection,
 * and the block goes to FallbackDispatcher instead. resumeAfterDelay and scheduleTimeout schedule
 * through scheduleSafely and fall back to DelayHolder.DEFAULT_DELAY when the executor cannot
 * schedule or rejects the task. Equality and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

public final class ExecutorDispatcher extends TaskRunner2 implements Scheduler2 {
    public final Executor executor;

    @Override
    public void resumeAfterDelay(long timeMillis, Continuation<? super Unit> continuation) {
        ScheduledFuture future;
        Executor executor = executor();
        ScheduledExecutorService scheduled = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        // A null future means either a non-scheduling executor or a rejected schedule; both send
        // the wait to the default delay.
        if (scheduled == null || (future = scheduleSafely(scheduled, new ResumeTask(this, continuation), continuation.getContext(), timeMillis)) == null) {
            DelayHolder.DEFAULT_DELAY.resumeAfterDelay(timeMillis, continuation);
        } else {
            CancellableContinuationKt.disposeOnCancellation(continuation, new CancelFutureOnCancel(future));
        }
    }

    public ExecutorDispatcher(Executor executor2) {
        this.executor = executor2;
        RemoveOnCancelSupport.tryEnableRemoveOnCancel(executor());
    }

    @Override
    public Executor executor() {
        return this.executor;
    }

    @Override
    public void dispatch(Context2 context, Runnable block) {
        try {
            Executor executor = executor();
            Constants.getDefault();
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            Constants.getDefault();
            logRejection(context, e);
            FallbackDispatcher.get().dispatch(context, block);
        }
    }

    public final void logRejection(Context2 context, RejectedExecutionException cause) {
        JobUtilsKt.cancelScopeWith(context, CancellationUtils.newCancellation("The task was rejected", cause));
    }

    @Override
    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, Context2 context) {
        ScheduledFuture future;
        Executor executor = executor();
        ScheduledExecutorService scheduled = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduled == null || (future = scheduleSafely(scheduled, block, context, timeMillis)) == null) {
            return DelayHolder.DEFAULT_DELAY.scheduleTimeout(timeMillis, block, context);
        }
        return new FutureDisposableHandle(future);
    }

    /**
     * On rejection it cancels through logRejection and returns null instead of rethrowing; both
     * callers read null as the cue to use the default delay.
     */
    public final ScheduledFuture<?> scheduleSafely(ScheduledExecutorService service, Runnable block, Context2 context, long timeMillis) {
        try {
            return service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logRejection(context, e);
            return null;
        }
    }

    @Override
    public void close() {
        Executor executor = executor();
        // Only an ExecutorService can be shut down, so close does nothing for a plain Executor.
        ExecutorService it = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (it == null) {
            return;
        }
        it.shutdown();
    }

    @Override
    public boolean equals(Object other) {
        // Compares executors by reference, which matches identityHashCode in hashCode, so equal
        // dispatchers hash alike.
        return (other instanceof ExecutorDispatcher) && ((ExecutorDispatcher) other).executor() == executor();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(executor());
    }

    @Override
    public String toString() {
        return executor().toString();
    }
}

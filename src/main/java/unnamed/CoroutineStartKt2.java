package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.jvm.functions.Function2;

/**
 * Starts coroutine blocks undispatched, in the calling thread.
 */
public final class CoroutineStartKt2 {

    /**
     * Runs the block in the calling thread and returns the suspended marker if the block suspends
     * or the coroutine is still pending; otherwise it returns the result or throws.
     */
    public static final <T, R> Object startUndispatched(ScopedCoroutine<? super T> coroutine, boolean alwaysRethrow, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                // lets javac accept the DispatchException catch below
                if (false) {
                    throw (DispatchException) null;
                }
                if (!(block instanceof SuspendLambdaBase)) {
                    result = CoroutineIntrinsics.invokeWrapped(block, receiver, coroutine);
                } else {
                    result = ((Function2) ArityChecks.checkArity(block, 2)).invoke(receiver, coroutine);
                }
            } catch (DispatchException e) {
                // This call always throws the cause, so the two lines after it never run.
                completeWithDispatchFailure(coroutine, e);
                UnreachableCode.reached();
                return null;
            } catch (Throwable e) {
                // A throw from the block becomes a failed result, so the coroutine's final state
                // decides whether it is rethrown.
                result = new FailedCompletion(e, false, 2, null);
            }
            if (result == SuspendMarkers.suspended()) {
                return SuspendMarkers.suspended();
            }
            Object state = coroutine.tryComplete(result);
            // Pending state means completion waits on other work, so the caller sees a suspension.
            if (state == JobStates.PENDING) {
                return SuspendMarkers.suspended();
            }
            coroutine.afterUndispatchedCompletion();
            if (state instanceof FailedCompletion) {
                // A failure is rethrown when the caller forces it, or when it is not this
                // coroutine's own timeout.
                if (alwaysRethrow || shouldRethrow(coroutine, ((FailedCompletion) state).cause)) {
                    throw ((FailedCompletion) state).cause;
                }
                // With this coroutine's own timeout, the failure is thrown only if the block
                // itself threw; otherwise the block's value is returned.
                if (result instanceof FailedCompletion) {
                    throw ((FailedCompletion) result).cause;
                }
            } else {
                result = JobStates.unwrap(state);
            }
            return result;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    public static final <T, R> Object startUndispatchedRethrowing(ScopedCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        return startUndispatched(coroutine, true, receiver, block);
    }

    public static final Void completeWithDispatchFailure(ScopedCoroutine<?> coroutine, DispatchException e) throws Throwable {
        coroutine.complete(new FailedCompletion(e.getCause(), false, 2, null));
        // The coroutine is completed with the cause before it is thrown, so this method never
        // returns normally.
        throw e.getCause();
    }

    public static final <T, R> Object startUndispatchedIgnoringTimeout(ScopedCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        return startUndispatched(coroutine, false, receiver, block);
    }

    /**
     * A timeout of this very coroutine is not rethrown; anything else is.
     */
    public static final boolean shouldRethrow(ScopedCoroutine<?> coroutine, Throwable e) {
        return !(e instanceof TimeoutCancellationException) || ((TimeoutCancellationException) e).coroutine != coroutine;
    }

    public static final <R, T> void startCoroutineUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion) {
        Continuation actualCompletion = CoroutineProbes.wrap(completion);
        Object result;
        try {
            ExecutionContext context = actualCompletion.getContext();
            // The coroutine's thread context is installed for the block and restored in finally,
            // even if the block throws.
            Object oldValue = ThreadContexts.update(context, null);
            try {
                CoroutineProbes.notifyStarted(actualCompletion);
                if (!(block instanceof SuspendLambdaBase)) {
                    result = CoroutineIntrinsics.invokeWrapped(block, receiver, actualCompletion);
                } else {
                    result = ((Function2) ArityChecks.checkArity(block, 2)).invoke(receiver, actualCompletion);
                }
            } finally {
                ThreadContexts.restore(context, oldValue);
            }
        } catch (Throwable e) {
            // A dispatch failure is unwrapped so the completion gets the underlying cause.
            Throwable cause = e instanceof DispatchException ? ((DispatchException) e).getCause() : e;
            actualCompletion.resumeWith(Failures.create(cause));
            return;
        }
        // When suspended, the block resumes the completion itself later, so nothing is resumed
        // here.
        if (result != SuspendMarkers.suspended()) {
            actualCompletion.resumeWith(result);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

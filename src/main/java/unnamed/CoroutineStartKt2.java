/*
 * Runs a suspending block directly in the calling thread and turns its outcome into a return
 * value, the COROUTINE_SUSPENDED marker, or a thrown exception. startUndispatched completes a
 * ScopeCoroutine with the block's result, and alwaysRethrow with shouldRethrow decides whether a
 * failure reaches the caller. The Rethrowing and IgnoringTimeout variants just fix that flag.
 * startCoroutineUndispatched instead reports the outcome to a plain continuation, with the
 * context's thread state installed during the call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.jvm.functions.Function2;

/**
 * Starts coroutine blocks undispatched, in the calling thread.
 */
public final class CoroutineStartKt2 {

    public static final <T, R> Object startUndispatched(ScopeCoroutine<? super T> coroutine, boolean alwaysRethrow, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                // lets javac accept the DispatchException catch below
                if (false) {
                    throw (DispatchException) null;
                }
                // Compiled suspend lambdas extend BaseContinuationImpl and are invoked directly
                // with the coroutine as their continuation. Any other function is wrapped first so
                // that it can suspend.
                if (!(block instanceof BaseContinuationImpl)) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, coroutine);
                } else {
                    result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
                }
            } catch (DispatchException e) {
                // completeWithDispatchFailure completes the coroutine with the underlying cause
                // and then throws that cause, so the two lines after it never run.
                completeWithDispatchFailure(coroutine, e);
                UnreachableCode.reached();
                return null;
            } catch (Throwable e) {
                // Any other exception is kept as a failed result, so it still goes through
                // coroutine completion below before anything is thrown.
                result = new CompletedExceptionally(e, false);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // The state returned by the coroutine, not the raw result, decides the outcome.
            // COMPLETING_WAITING_CHILDREN means child coroutines are still running, so the caller
            // must suspend.
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            coroutine.afterCompletionUndispatched();
            if (state instanceof CompletedExceptionally) {
                // When no rethrow applies and the block itself threw, the block's own exception is
                // thrown. Example: with the ignoring variant, a block returns 5 but the state is
                // this coroutine's own timeout, so 5 is returned normally.
                if (alwaysRethrow || shouldRethrow(coroutine, ((CompletedExceptionally) state).cause)) {
                    throw ((CompletedExceptionally) state).cause;
                }
                if (result instanceof CompletedExceptionally) {
                    throw ((CompletedExceptionally) result).cause;
                }
            } else {
                // Strips the internal wrapper around completed values so the caller receives the
                // plain value.
                result = JobSupportKt.unboxState(state);
            }
            return result;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables unchanged without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    public static final <T, R> Object startUndispatchedRethrowing(ScopeCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        return startUndispatched(coroutine, true, receiver, block);
    }

    /**
     * Declared to return Void, but it always ends by throwing the cause of the dispatch exception.
     */
    public static final Void completeWithDispatchFailure(ScopeCoroutine<?> coroutine, DispatchException e) throws Throwable {
        coroutine.makeCompletingOnce$kotlinx_coroutines_core(new CompletedExceptionally(e.getCause(), false));
        throw e.getCause();
    }

    public static final <T, R> Object startUndispatchedIgnoringTimeout(ScopeCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        return startUndispatched(coroutine, false, receiver, block);
    }

    /**
     * A timeout of this very coroutine is not rethrown; anything else is.
     */
    public static final boolean shouldRethrow(ScopeCoroutine<?> coroutine, Throwable e) {
        return !(e instanceof TimeoutCancellationException) || ((TimeoutCancellationException) e).coroutine != coroutine;
    }

    public static final <R, T> void startCoroutineUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion) {
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = actualCompletion.getContext();
            // Thread-local context elements are set up before the block runs and are restored in
            // the finally block even if the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                DebugProbesKt.probeCoroutineResumed(actualCompletion);
                if (!(block instanceof BaseContinuationImpl)) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, actualCompletion);
                } else {
                    result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, actualCompletion);
                }
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            // A DispatchException is unwrapped so the completion sees the original failure. Any
            // exception resumes the completion with a failure instead of propagating to the
            // caller.
            Throwable cause = e instanceof DispatchException ? ((DispatchException) e).getCause() : e;
            actualCompletion.resumeWith(Failures.create(cause));
            return;
        }
        // Only a finished result resumes the completion here. A suspended block resumes the
        // completion itself later.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            actualCompletion.resumeWith(result);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

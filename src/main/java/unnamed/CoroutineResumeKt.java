/*
 * Resumes a suspended task's continuation with the task's final state. dispatchResume picks the
 * path from the requested mode. It can hand the task to the continuation's dispatcher, run it
 * through the thread's event loop via runUnconfined, or resume it on the spot. resumeWithState
 * turns the task's state into the value passed to resumeWith: a failure wrapped by
 * Failures.wrapException, or the successful value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.CoroutineContextKt;
import kotlin.Result;

public final class CoroutineResumeKt {

    /**
     * When directExecute is true, the continuation must be a DispatchedContinuation, or the cast
     * throws. Its inner continuation is then resumed under the thread context carried in
     * countOrElement.
     */
    public static final <T> void resumeWithState(ResumableTask<? super T> cancellableContinuation, Continuation<? super T> continuation, boolean directExecute) {
        Object outcome;
        Object resultState = cancellableContinuation.getState();
        Throwable caughtException = cancellableContinuation.getExceptionOrNull(resultState);
        if (caughtException != null) {
            Result.Companion companion = Result.Companion;
            outcome = Failures.wrapException(caughtException);
        } else {
            Result.Companion companion = Result.Companion;
            outcome = cancellableContinuation.getSuccessfulValue(resultState);
        }
        Object resumeValue = outcome;
        if (directExecute) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            Continuation<T> unwrappedContinuation = dispatchedContinuation.continuation;
            Object resumeWith = dispatchedContinuation.countOrElement;
            CoroutineContext resumeInContext = unwrappedContinuation.getContext();
            // The value returned here is what the finally block passes to
            // ContinuationState.updateState once the resume returns or throws.
            Object updatedThreadContext = ContinuationState.initialThreadContext(resumeInContext, resumeWith);
            UndispatchedResume undispatchedCoroutine = null;
            if (updatedThreadContext != ContinuationState.NO_THREAD_ELEMENTS) {
                undispatchedCoroutine = CoroutineContextKt.updateUndispatchedCompletion(unwrappedContinuation, resumeInContext, updatedThreadContext);
            }
            try {
                dispatchedContinuation.continuation.resumeWith(resumeValue);
                Unit unit = Unit.INSTANCE;
            } finally {
                // The context is restored when no UndispatchedResume was made, or when the one
                // made reports a context mismatch; otherwise that object is left to handle it.
                if (undispatchedCoroutine == null || undispatchedCoroutine.isContextMismatched()) {
                    ContinuationState.updateState(resumeInContext, updatedThreadContext);
                }
            }
        } else {
            continuation.resumeWith(resumeValue);
        }
    }

    /**
     * If this thread's event loop is already running unconfined work, the task is queued there and
     * the outer loop runs it later. Otherwise this call resumes the task directly, then drains
     * queued unconfined events until processUnconfinedEvent returns false. Any throwable is passed
     * to the task as its exception, and the use count is dropped in finally whether or not that
     * happens.
     */
    public static final void runUnconfined(ResumableTask<?> cancellableContinuation) {
        Dispatcher2 eventLoop = EventLoopHolder.INSTANCE.getOrCreateEventLoop();
        if (eventLoop.isUnconfinedLoopActive()) {
            eventLoop.dispatchUnconfined(cancellableContinuation);
            return;
        }
        eventLoop.incrementUseCount(true);
        try {
            resumeWithState(cancellableContinuation, cancellableContinuation.getDelegate(), true);
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            cancellableContinuation.resumeWithException(th);
        } finally {
            eventLoop.decrementUseCount(true);
        }
    }

    public static final <T> void dispatchResume(ResumableTask<? super T> cancellableContinuation, int mode) {
        boolean directExecute;
        Continuation<? super T> continuation = cancellableContinuation.getDelegate();
        // Mode 4 always resumes in place without going through a dispatcher.
        if (mode == 4) {
            directExecute = true;
        } else {
            directExecute = false;
        }
        // Dispatch only happens when both modes agree on being dispatched. For example, mode 1
        // against a task resumeMode of 2 counts as a match and can dispatch, while mode 0 against
        // resumeMode 1 falls through to a direct resume.
        if (!directExecute && (continuation instanceof DispatchedContinuation) && isDispatchedMode(mode) == isDispatchedMode(cancellableContinuation.resumeMode)) {
            TaskDispatcher2 dispatcher = ((DispatchedContinuation) continuation).dispatcher;
            CoroutineContext context = ((DispatchedContinuation) continuation).getContext();
            // When the dispatcher says no dispatch is needed, the task still goes through the
            // event loop rather than being resumed inline.
            if (DispatchSupport.isDispatchNeededSafely(dispatcher, context)) {
                DispatchSupport.dispatchSafely(dispatcher, context, cancellableContinuation);
                return;
            } else {
                runUnconfined(cancellableContinuation);
                return;
            }
        }
        resumeWithState(cancellableContinuation, continuation, directExecute);
    }

    public static final boolean isDispatchedMode(int mode) {
        // Modes 1 and 2 are the dispatched ones; 0, 4 and any other value are not.
        return mode == 1 || mode == 2;
    }

    /**
     * Mode 2 alone counts as cancellable, and it is also one of the dispatched modes.
     */
    public static final boolean isCancellableMode(int mode) {
        return mode == 2;
    }
}

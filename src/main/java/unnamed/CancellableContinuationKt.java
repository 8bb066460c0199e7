/*
 * Gives callers a CancellableContinuationImpl for a plain continuation and attaches cancel
 * handlers to it. getOrCreateCancellable either reuses the instance a DispatchedContinuation
 * offers or builds a new one. invokeOnCancellation wraps a DisposableHandle in DisposeOnCancel and
 * passes it to disposeOnCancellation, which accepts only a CancellableContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableContinuationKt {
    public static final void invokeOnCancellation(Continuation<?> invokeOnCancellation, DisposableHandle disposableHandle) {
        disposeOnCancellation(invokeOnCancellation, new DisposeOnCancel(disposableHandle));
    }

    /**
     * A plain continuation gets a new instance with mode 1. A dispatched one reuses its cached
     * instance only when that instance reports isReusable, and otherwise gets a new instance with
     * mode 2.
     */
    public static final <T> CancellableContinuationImpl<T> getOrCreateCancellable(Continuation<? super T> continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        CancellableContinuationImpl safeContinuation = ((DispatchedContinuation) continuation).getReusableCancellable();
        if (safeContinuation != null) {
            if (!safeContinuation.isReusable()) {
                safeContinuation = null;
            }
            if (safeContinuation != null) {
                return safeContinuation;
            }
        }
        return new CancellableContinuationImpl<>(continuation, 2);
    }

    public static final <T> void disposeOnCancellation(Continuation<? super T> disposeOnCancellation, CancelHandler cancelHandler) {
        // Only CancellableContinuationImpl can hold a cancel handler; any other implementation fails the
        // assertion.
        if (disposeOnCancellation instanceof CancellableContinuationImpl) {
            ((CancellableContinuationImpl) disposeOnCancellation).setCancelHandler(cancelHandler);
        } else {
            Assertions2.fail("third-party implementation of CancellableContinuation is not supported");
        }
    }
}

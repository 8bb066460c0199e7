/*
 * Yields a coroutine continuation. After calling cancelScope on its context, it intercepts the
 * continuation and, when that yields a DispatchedContinuation, resumes it with Unit either through
 * its dispatcher or through the unconfined path. The call returns the suspended marker when the
 * resume was handed elsewhere, and Unit when the caller can keep running.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SuspendHelpersKt {

    // Yields to the dispatcher when it needs to dispatch, otherwise completes immediately
    public static final Object yieldIfNeeded$UtilsKt(Continuation<? super Unit> continuation) {
        Context2 context = continuation.getContext();
        JobUtilsKt.cancelScope(context);
        Continuation intercepted2 = CoroutinesKt.intercepted(continuation);
        DispatchedContinuation dispatcheruCont;
        if (intercepted2 instanceof DispatchedContinuation) {
            dispatcheruCont = (DispatchedContinuation) intercepted2;
        } else {
            // Without a DispatchedContinuation there is nothing to dispatch to, so the result
            // stays Unit and the caller continues without suspending.
            dispatcheruCont = null;
        }
        Object intercepted;
        Object result;
        if (dispatcheruCont == null) {
            intercepted = Unit.INSTANCE;
            result = intercepted;
        } else if (DispatchedTaskKt.isDispatchNeededSafely(dispatcheruCont.dispatcher, context)) {
            Unit unit = Unit.INSTANCE;
            // The continuation is queued on its dispatcher with Unit and the suspended marker is
            // returned, so the caller resumes only when the dispatcher runs it.
            dispatcheruCont.resumeOn(context, unit);
            result = unit;
            intercepted = CoroutineBase.suspended();
        } else {
            // The ToggleItem added to the context is checked after resumeOn: if it is enabled,
            // executeUnconfined decides between suspending and returning Unit, and otherwise the
            // call suspends.
            ToggleItem yieldContext = new ToggleItem();
            Context2 plus = context.plus(yieldContext);
            result = Unit.INSTANCE;
            dispatcheruCont.resumeOn(plus, result);
            if (yieldContext.enabled) {
                if (DispatchedTaskKt.executeUnconfined(dispatcheruCont)) {
                    intercepted = CoroutineBase.suspended();
                } else {
                    intercepted = result;
                }
            } else {
                intercepted = CoroutineBase.suspended();
            }
        }
        if (intercepted == CoroutineBase.suspended()) {
            // requireNotNullReceiver runs only on the suspending path, before the marker is
            // returned.
            ContinuationUtilsKt.requireNotNullReceiver(continuation);
        }
        if (intercepted == CoroutineBase.suspended()) {
            return intercepted;
        }
        return result;
    }
}

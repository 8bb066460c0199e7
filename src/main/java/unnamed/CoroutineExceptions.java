/*
 * Routes an exception raised in a coroutine to the handler stored in its context, or to
 * ExceptionReporter when none is set; if the handler itself throws, both failures are reported
 * together.
 */
package unnamed;

import kotlinx.coroutines.DispatchException;

public final class CoroutineExceptions {
    public static final void handleException(Context2 context, Throwable throwable) {
        Throwable dispatchExceptionCause = throwable;
        // A DispatchException is unwrapped so the handler and reporter see its cause instead.
        if (dispatchExceptionCause instanceof DispatchException) {
            dispatchExceptionCause = ((DispatchException) dispatchExceptionCause).getCause();
        }
        try {
            ThrowingHandler exceptionHandler = (ThrowingHandler) context.get(ThrowingHandler.DEFAULT);
            if (exceptionHandler != null) {
                exceptionHandler.handle(context, dispatchExceptionCause);
                return;
            }
        } catch (Throwable handlerException) {
            ExceptionReporter.report(context, combineExceptions(dispatchExceptionCause, handlerException));
            return;
        }
        ExceptionReporter.report(context, dispatchExceptionCause);
    }

    public static final Throwable combineExceptions(Throwable originalException, Throwable thrownException) {
        // Returning the same object unchanged when the handler rethrew the exception it was given
        // avoids wrapping it in itself; otherwise the handler's exception becomes the cause and
        // the original is attached as suppressed.
        if (originalException == thrownException) {
            return originalException;
        }
        RuntimeException combined = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        ThrowableHelpers.addSuppressed(combined, originalException);
        return (Throwable) combined;
    }
}

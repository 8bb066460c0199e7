/*
 * Runs a handler on an element that was never delivered and collects any exception it throws into
 * an UndeliveredElementException. The first failure creates that exception, naming the element.
 * Later failures are added as suppressed to the exception passed in, so one exception can gather
 * several. The public entry sends any result to the context's exception handler.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

public final class UndeliveredElementsKt {
    public static final <E> void callUndeliveredElement(UnaryFunction<? super E, Unit> onUndeliveredElement, E element, Context2 context) {
        UndeliveredElementException exception = callUndeliveredElementCatchingException(onUndeliveredElement, element, null);
        if (exception != null) {
            CoroutineExceptions.handleException(context, exception);
        }
    }

    public static UndeliveredElementException callUndeliveredElementCatchingException$default(UnaryFunction unaryFunction, Object element, UndeliveredElementException undeliveredElementException, int mask, Object marker) {
        // Bit 2 set means the caller left out the third argument, so it defaults to null.
        if ((mask & 2) != 0) {
            undeliveredElementException = null;
        }
        return callUndeliveredElementCatchingException(unaryFunction, element, undeliveredElementException);
    }

    public static final <E> UndeliveredElementException callUndeliveredElementCatchingException(UnaryFunction<? super E, Unit> onUndeliveredElement, E element, UndeliveredElementException name) {
        try {
            onUndeliveredElement.invoke(element);
            return name;
        } catch (Throwable ex) {
            // If the throwable is already this exception's cause, a new wrapper is made instead of
            // suppressing it into its own wrapper.
            if (name == null || name.getCause() == ex) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, ex);
            }
            ExceptionSupport.addSuppressed(name, ex);
            return name;
        }
    }
}

/*
 * Runs the handler for a channel element that was never delivered and wraps any exception it
 * throws in an UndeliveredElementException. callUndeliveredHandler can chain calls: given an
 * earlier exception, it adds the new error to it as suppressed. handleUndelivered reports the
 * resulting exception through the coroutine context.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class UndeliveredElements {
   public static final <E> void handleUndelivered(Invocable<? super E, Unit> handler, E element, CoroutineContext context) {
      // Passing null here means any handler error produces a new exception.
      UndeliveredElementException exception = callUndeliveredHandler(handler, element, null);
      if(exception != null) {
         ContextExceptions.handleException(context, exception);
      }
   }

   public static final <E> UndeliveredElementException callUndeliveredHandler(Invocable<? super E, Unit> handler, E element, UndeliveredElementException caught) {
      UndeliveredElementException result;
      try {
         handler.invoke(element);
         result = caught;
      } catch (Throwable e) {
         // The new error is added to caught as suppressed, unless it is caught's own cause, which
         // avoids recording the same throwable twice. With no caught exception, a new one is
         // created whose message names the element.
         if(caught != null && caught.getCause() != e) {
            ThrowableUtils.addSuppressed(caught, e);
            result = caught;
         } else {
            StringBuilder message = (new StringBuilder()).append("Exception in undelivered element handler for ");
            result = new UndeliveredElementException(message.append(element).toString(), e);
         }
      }

      return result;
   }

   // Bit 2 of the mask selects the default (null) for the caught exception.
   public static UndeliveredElementException callUndeliveredHandler$default(Invocable handler, Object element, UndeliveredElementException caught, int mask, Object marker) {
      if((mask & 2) != 0) {
         caught = null;
      }

      return callUndeliveredHandler(handler, element, caught);
   }
}

/*
 * Offers a coroutine exception to each registered handler in turn. A handler that throws
 * ExceptionSuccessfullyProcessed ends processing at once. A handler that throws anything else has
 * its failure combined with the original and dispatched as uncaught, and the loop continues. If no
 * handler stops it, the exception is dispatched as uncaught.
 */
package unnamed;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public final class CoroutineErrors {
   public static final void handleCoroutineException(Context2 context, Throwable exception) {
      for (ExceptionHandler it : ServiceRegistry.getHandlers()) {
         try {
            // lets the checked exception be caught below
            if (false) {
               throw (ExceptionSuccessfullyProcessed) null;
            }
            it.handleException(context, exception);

         } catch (ExceptionSuccessfullyProcessed bridge) {
            return;

         } catch (Throwable exception1) {
            Throwable other = exception1;

            ServiceRegistry.dispatchUncaught(HandlerExceptions.combine(exception, other));
         }
      }
      // A failure while attaching the diagnostic context is swallowed, so the original exception
      // is still dispatched.
      try {
         ThrowableUtils.addSuppressed(
            exception,
            new DiagnosticCoroutineContextException(context)
         );
      } catch (Throwable throwable) {
      }
      ServiceRegistry.dispatchUncaught(exception);
   }
}

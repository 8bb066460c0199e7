/*
 * A flow collector that fails on the first emitted value by rethrowing the throwable given at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ExceptionEmitter implements FlowCollector<Object> {
   public final Throwable throwable;

   public ExceptionEmitter(Throwable throwable) {
      this.throwable = throwable;
   }

   @Override
   public Object emit(Object value, Continuation<? super Unit> continuation) {
      try {
         // Routing through sneakyThrow lets checked throwables escape emit; a null throwable
         // surfaces here as a NullPointerException.
         throw throwable;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

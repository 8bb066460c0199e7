/*
 * Helpers for building a main dispatcher and reporting when that fails. createOrNull asks a scope
 * for a dispatcher and routes any throwable to rethrow. rethrow rethrows the cause unchecked, or
 * raises the missing-dispatcher IllegalStateException when the cause is null.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class MainDispatcherKt {
   public static final Void missingMainDispatcher() {
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }

   public static final HandlerFactory createOrNull(Scope2 value, List<? extends Scope2> allWaiting) {
      try {
         return value.createDispatcher(allWaiting);
      } catch (Throwable e) {
         // rethrow always throws, so the return null after it is never reached.
         rethrow(e, value.getHint());
         return null;
      }
   }

   public static final RetainedScope rethrow(Throwable cause, String fastServiceListHint) {
      try {
         if (cause != null) {
            throw cause;
         }
         missingMainDispatcher();
         throw new KotlinNothingValueException();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static RetainedScope rethrow$default(Throwable cause, String hint, int mask, Object unused) {
      // Bit 1 of mask drops the cause and bit 2 drops the hint; with mask 1 the cause becomes null
      // and the missing-dispatcher error is thrown.
      rethrow((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : hint);
      return null;
   }

   public static final boolean cancelJob(HandlerFactory factory) {
      factory.cancel();
      return false;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

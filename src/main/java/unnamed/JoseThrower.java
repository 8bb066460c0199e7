/*
 * Throws a JOSEException with the given message from a method declaring no checked exceptions, by
 * rethrowing it through sneakyThrow.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

public final class JoseThrower {
   public static void fail(String msg) {
      try {
         throw new JOSEException(msg);
      } catch (JOSEException e) {
         throw sneakyThrow((Throwable)e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }
}

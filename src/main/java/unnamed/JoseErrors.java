/*
 * Raises JOSEException, a checked exception, from a method with no throws clause, using an
 * unchecked generic cast.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

public final class JoseErrors {
   public static void throwJoseException(String message) {
      // sneakyThrow never returns; the throw only satisfies the compiler.
      throw sneakyThrow(new JOSEException(message));
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}

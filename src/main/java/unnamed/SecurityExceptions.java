/*
 * Throws a GeneralSecurityException from a method with no throws clause, so callers need not catch
 * or declare it.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityExceptions  {

  public static void throwSecurityException(String message) {
    try {
      throw new GeneralSecurityException(message);
    } catch (Throwable thrown) {
      // sneakyThrow never returns, so this throw is never reached.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

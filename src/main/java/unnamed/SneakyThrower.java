/*
 * Throws a checked IOException from a method that declares none. The message is the string
 * followed by the int.
 */
package unnamed;

import java.io.IOException;

public final class SneakyThrower {
  
  public static void throwIoException(String s, int c) {
    // For example, s "code " and c 5 give the message "code 5". rethrow never returns, so the
    // outer throw is never reached.
    throw SneakyThrower.<RuntimeException>rethrow(new IOException(new StringBuilder(s).append(c).toString()));
  }
  
  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
}

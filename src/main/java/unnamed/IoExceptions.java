/*
 * Throws an IOException whose message is message, first and second joined with no separator.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptions {
   public static void throwIoException(String message, Object first, Object second) throws IOException {
      throw new IOException(new StringBuilder(message).append(first).append(second).toString());
   }
}

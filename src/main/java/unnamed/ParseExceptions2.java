/*
 * Throws a java.text.ParseException, a checked exception, without declaring it, by passing it
 * through a generic rethrow helper.
 */
package unnamed;

import java.text.ParseException;

public final class ParseExceptions2 {
   public static void throwParseError(String message, Object first, Object second) {
      try {
         // The message joins the three parts with no separator, and the error offset is 0.
         throw new ParseException(new StringBuilder(message).append(first).append(second).toString(), 0);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

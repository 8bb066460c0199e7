/*
 * Throws a ParseException with the given message and position without the method declaring it.
 */
package unnamed;

import java.text.ParseException;

public final class ParseErrors2 {
   public static void throwParseException(String message, int pos) {
      try {
         // The exception is caught right away and passed through sneakyThrow, so callers get the
         // checked ParseException undeclared.
         throw new ParseException(message, pos);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

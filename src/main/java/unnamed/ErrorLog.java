/*
 * Throws a NullPointerException carrying the given message, so it never returns normally.
 */
package unnamed;

public final class ErrorLog {
   public static void throwNpe(String message) {
      throw new NullPointerException(message);
   }
}

/*
 * Raises IllegalArgumentException with a message joined from three parts; neither method ever
 * returns normally.
 */
package unnamed;

public final class ErrorUtils {
   public static final void throwIllegalArgument(String message, int value, Object detail) {
      // Parts are joined with no separator, e.g. ("index ", 5, " out of range") gives "index 5 out
      // of range".
      String text = (new StringBuilder(message)).append(value).append(detail).toString();
      throw new IllegalArgumentException(text.toString());
   }

   /** Always throws, the parts joined as throwIllegalArgument joins them. */
   public static final void fail(String message, Object value, String detail) {
      throw new IllegalArgumentException(message + value + detail);
   }
}

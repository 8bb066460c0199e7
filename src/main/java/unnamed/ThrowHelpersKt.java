/*
 * Throws an IllegalStateException whose message is the given message followed directly by data's
 * string form.
 */
package unnamed;

public final class ThrowHelpersKt {
   public static void failWith(String message, Object data) {
      throw new IllegalStateException(new StringBuilder(message).append(data).toString());
   }
}

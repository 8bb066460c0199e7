package unnamed;

/**
 * Wraps a message and cause in a RuntimeException and throws it.
 */
public final class Throwing {
   public static void throwUnchecked(String message, Throwable cause) {
      throw new RuntimeException(message, cause);
   }
}

/*
 * Throws an unchecked RuntimeException carrying the message, so fail never returns normally.
 */
package unnamed;

public final class ThrowHelper {

  public static void fail(String message) {
    throw new RuntimeException(message);
  }
}

/*
 * fail never returns; it always throws an UnsupportedOperationException with no message.
 */
package unnamed;

public final class Unsupported {
  public static void fail() {
    throw new UnsupportedOperationException();
  }
}

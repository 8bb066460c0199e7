/*
 * Raises a bare IllegalStateException, with no message, whenever throwIllegalState is called.
 */
package unnamed;

public final class Errors4 {

  public static void throwIllegalState() {
    throw new IllegalStateException();
  }

}

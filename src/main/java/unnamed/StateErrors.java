/*
 * Builds an IllegalStateException message and throws it. The overloads join four parts, five parts
 * or one part into the message.
 */
package unnamed;

public final class StateErrors {
  /**
   * Each part is appended as it is, with no separators, so fail("Bad ", 1, "/", 2, "") gives "Bad
   * 1/2".
   */
  public static void fail(String part0, Object part1, Object part2, Object part3, Object part4) {
    StringBuilder builder = new StringBuilder(part0)
        .append(part1)
        .append(part2)
        .append(part3)
        .append(part4);
    throw new IllegalStateException(builder.toString());
  }

    /**
     * Works like the five-part version with one fewer part, and it always throws.
     */
    public static void fail(String prefixMessage, Object part2, Object part3, Object part4) {
        StringBuilder builder = new StringBuilder(prefixMessage)
                .append(part2)
                .append(part3)
                .append(part4);
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Always throws, with the message as given.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

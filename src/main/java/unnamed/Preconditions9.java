/*
 * Throws an IllegalArgumentException whose message is the name followed by the size, such as
 * "len3".
 */
package unnamed;

public final class Preconditions9 {
  public static void throwIllegalArgument(String argName, int size) {
   String errorMessageBuilder = argName + size;
   throw new IllegalArgumentException(errorMessageBuilder.toString());
  }
}

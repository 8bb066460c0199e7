/*
 * Checks characters and strings against the printable ASCII range, space (0x20) through tilde
 * (0x7E).
 */
package unnamed;

public final class AsciiStrings {
  public static boolean isNullOrEmpty(String str) {
    return str == null || str.isEmpty();
  }

  public static boolean isPrintable(char ch) {
    return ch >= 0x20 && ch <= 0x7E;
  }

  /**
   * Throws on a null string; an empty string counts as printable.
   */
  public static boolean isPrintableString(String str) {
    for (int i = 0; i < str.length(); i++) {
      if (!isPrintable(str.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}

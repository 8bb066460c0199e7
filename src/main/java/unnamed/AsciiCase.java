/*
 * Converts ASCII letters to lower or upper case and leaves every other character unchanged,
 * including non-ASCII letters.
 */
package unnamed;

public final class AsciiCase {

  public static String toLowerCase(String string) {
    int length = string.length();
    for (int i = 0; i < length; i++) {
      // No copy is made until the first letter that needs changing. A string with no such letter
      // comes back as the same instance, and the inner loop resumes from that index.
      if (isUpperAscii(string.charAt(i))) {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (isUpperAscii(c)) {
            // Flipping bit 0x20 switches the case, so 'A' (0x41) becomes 'a' (0x61).
            chars[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
    }
    return string;
  }

  public static String toUpperCase(String string) {
    int length = string.length();
    for (int i = 0; i < length; i++) {
      if (isLowerAscii(string.charAt(i))) {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (isLowerAscii(c)) {
            chars[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
    }
    return string;
  }

  public static boolean isLowerAscii(char c) {
    return c >= 'a' && c <= 'z';
  }
  
  public static boolean isUpperAscii(char c) {
    return c >= 'A' && c <= 'Z';
  }

}

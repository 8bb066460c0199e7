/*
 * Provides null- and empty-string helpers, fixed-locale number formatting, and a shared
 * StringHelper instance that adds no members of its own.
 */
package unnamed;

import java.util.Locale;

public final class StringSupport {
  /**
   * Created once, when the class loads, through createEmpty.
   */
  public static final StringHelper EMPTY = createEmpty();

  public static StringHelper createEmpty() {
    return new NoOpImpl();
  }

  public static final class NoOpImpl implements StringHelper {
    public NoOpImpl() {
    }
  }

  public static String nullToEmpty(String string) {
    return string == null ? "" : string;
  }

  public static String emptyToNull(String string) {
    // Both null and "" map to null, and any other string is returned unchanged.
    return isNullOrEmpty(string) ? null : string;
  }

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static String formatDouble(double value) {
    // Gives four significant digits with a dot as the decimal sign in every locale: 3.14159
    // becomes "3.142", and 123456.0 becomes "1.235e+05".
    return String.format(Locale.ROOT, "%.4g", Double.valueOf(value));
  }

  public static String toStr(Object value) {
    // A null value becomes the text "null".
    return String.valueOf(value);
  }

  public static String format(String template, Object... args) {
    return MessageFormats.format(template, args);
  }
}

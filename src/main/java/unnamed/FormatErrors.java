/*
 * Raises NumberFormatException with the format text and both values joined with no separators.
 */
package unnamed;

public final class FormatErrors {
  public static void throwFormatError(String format, Object first, Object second) {
    // For example, ("Bad ", 1, 2) gives the message "Bad 12".
    String message =
        new StringBuilder(format).append(first).append(second).toString();

    throw new NumberFormatException(message);
  }
}

/*
 * Holds static null checks that either return the checked value or fail, by throwing directly or
 * by delegating to Errors.fail.
 */
package unnamed;

public final class Preconditions2 {
  public static <T> void checkSet(T requestable, Class<T> requestableType) {
    if (requestable == null) {
      throw new IllegalStateException(requestableType.getCanonicalName() + " must be set");
    }
  }

  public static <T> T checkProvidesResult(T provided) {
    if (provided != null) {
      return provided;
    }
    // The following null return is reached only if Errors.fail returns normally instead of
    // throwing.
    Errors.fail("Cannot return null from a non-@Nullable @Provides method");
    return null;
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  /**
   * The template text is passed to Errors.fail unchanged; no arguments are substituted into it.
   */
  public static <T> T checkNotNullWithMessage(
      T value, String messageTemplate) {
    if (value != null) {
      return value;
    }
    Errors.fail(messageTemplate);
    return null;
  }
}

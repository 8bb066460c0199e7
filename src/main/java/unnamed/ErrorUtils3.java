package unnamed;

/**
 * throwUnsupported never returns normally. Code after a call to it does not run.
 */
public final class ErrorUtils3 {

  /**
   * Throws an {@link UnsupportedOperationException}.
   *
   * @param message The message of the thrown exception.
   */
  public static void throwUnsupported(String message) {
    throw new UnsupportedOperationException(message);
  }
}

/*
 * Closes an AutoCloseable, rethrowing runtime exceptions but discarding any checked exception
 * close throws.
 */
package unnamed;

public final class CloseQuietly {
  public static final void closeQuietlyGeneric(AutoCloseable closeable) {
    try {
      closeable.close();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception ignored) {
      // checked exceptions are ignored
    }

  }
}

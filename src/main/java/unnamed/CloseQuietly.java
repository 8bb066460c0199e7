package unnamed;

public final class CloseQuietly {
  public static final void closeQuietlyGeneric(AutoCloseable closeable) {
    try {
      CloseableCompat.close(closeable);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception ignored) {
      // checked exceptions are ignored
    }

  }
}

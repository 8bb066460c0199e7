package unnamed;

/**
 * Provides a factory helper function to <em>bind</em> a value to a {@link ThreadLocal}.
 */
public final class ThreadLocalProviders {
  /**
   * Creates a new {@link ValueAccessor} instance <em>bound</em> to the given {@link ThreadLocal}
   * and value.
   */
  public static final <T> ValueAccessor<T> create(ThreadLocal<T> threadLocal, T value) {
    return new ThreadLocalProviderImpl<>(value, threadLocal);
  }
}

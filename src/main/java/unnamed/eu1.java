package unnamed;

public interface eu1<T> {
  /**
   * Each method takes a continuation as its last argument, in the style of suspend functions.
   */
  public abstract Object cleanUp(kh1<? super w89> continuation);

  public abstract Object migrate(T value, kh1<? super T> continuation);

  public abstract Object shouldMigrate(T value, kh1<? super Boolean> continuation);
}

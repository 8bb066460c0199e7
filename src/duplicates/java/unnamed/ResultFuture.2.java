package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future that is completed by calling {@link #set} or {@link #setException}.
 */
public final class ResultFuture<V> extends AbstractResolvableFuture<V> {

  /**
   * Creates a new instance.
   */
  public static <V> ResultFuture<V> create() {
    return new ResultFuture<>();
  }

  /**
   * Widens the protected base methods to public so outside code can complete the future.
   */
  @Override
  public boolean set(V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}

/*
 * Consumer of one value whose accept may throw a SessionException.
 */
package unnamed;

import org.simpleframework.http.session.SessionException;

public interface ThrowingConsumer<T> {
  void accept(T t) throws SessionException;
}

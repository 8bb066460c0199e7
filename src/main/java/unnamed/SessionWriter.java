/*
 * Writes one value to a session and reports failure with SessionException.
 */
package unnamed;

import org.simpleframework.http.session.SessionException;

public interface SessionWriter<T> {
  void write(T value) throws SessionException;
}

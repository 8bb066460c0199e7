/*
 * Creates a value around an output stream and writes values. The beforeWrite and afterWrite hooks
 * do nothing by default.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter3<T> {
  public T createValue(OutputStream i);

  public void write(T i);

  default void beforeWrite(T prevMask) throws IOException {
  }

  default void afterWrite(T envelope) {
  }
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a body to a stream. */
@Deprecated
public interface BodyWriter {
  /**
   * Writes the body to the given {@link OutputStream}.
   *
   * @param outputStream The {@link OutputStream} to write to.
   */
  void writeTo(OutputStream outputStream) throws IOException;
}

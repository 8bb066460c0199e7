/*
 * Contract for a source offering header lookup by attribute, its parts and an input stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface MultipartSource {
  String readHeader(String attribute) throws IOException;

  CompletionQueue getParts();

  InputStream openStream() throws IOException;
}

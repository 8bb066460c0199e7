/*
 * Closeable source that opens a DiskShare for a path, possibly throwing IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ResourceStore extends Closeable {
  DiskShare openResource(String path) throws IOException;
}

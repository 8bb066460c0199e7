/*
 * Supplies an InputStream on demand through open, which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSupplier {
    InputStream open() throws IOException;
}

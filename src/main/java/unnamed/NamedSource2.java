/*
 * Named data source with a MIME type whose stream is opened on demand and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface NamedSource2 {
    String getName();
    InputStream openStream() throws IOException;
    String getMimeType();
}

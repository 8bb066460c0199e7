/*
 * Opens a Reader3 from a default source, a path, or an input stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceLoader {
    Reader3 openDefault();

    Reader3 openPath(String path) throws IOException;

    Reader3 openStream(InputStream inputStream) throws IOException;
}

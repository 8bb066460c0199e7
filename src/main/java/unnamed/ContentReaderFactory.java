/*
 * Opens a Parser either from a file path or from an input stream that is already open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ContentReaderFactory {

    Parser openPath(String fileName) throws IOException;

    Parser fromStream(InputStream inputStream) throws IOException;

}

/*
 * A ContentReaderFactory that wraps either a path or an InputStream in a new ReaderParser. Each
 * call builds a separate parser.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SourceFactory2 implements ContentReaderFactory {

    @Override
    public Parser openPath(String readerPath) throws IOException {
        return new ReaderParser(readerPath);
    }

    @Override
    public Parser fromStream(InputStream reader) throws IOException {
        return new ReaderParser(reader);
    }
}

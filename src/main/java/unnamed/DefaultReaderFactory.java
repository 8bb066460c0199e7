/*
 * ResourceLoader that creates a new TextReader on every call, from a path, from an input stream,
 * or with no source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DefaultReaderFactory implements ResourceLoader {

    @Override public TextSource openPath(String path) throws IOException { return new TextReader(path); }

    @Override public TextSource openStream(InputStream is) throws IOException { return new TextReader(is); }

    @Override public TextSource openDefault() { return new TextReader();}
}

package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every call returns a new DefaultContentSource; no instance is shared between calls.
 */
public class DefaultContentSourceFactory implements ContentSourceFactory {

    @Override
    public ContentSource fromPath(String path) throws IOException {
        return new DefaultContentSource(path);
    }

    @Override
    public ContentSource fromStream(InputStream inputStream) throws IOException {
        return new DefaultContentSource(inputStream);
    }

    @Override
    public ContentSource fromEmpty() {
        return new DefaultContentSource();
    }

}

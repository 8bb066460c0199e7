/*
 * Wraps a BufferedSource held in a public field and offers it either as a ChunkedInputStream or as
 * a RopeByteString built by buffering that stream. getSourceOrNull is the non-throwing form of
 * openSource.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SourceProvider2 implements SourceFactory {
    public BufferedSource source;

    public SourceProvider2(final BufferedSource source) {
        this.source = source;
    }

    public static RopeByteString toSource(final BufferedSource bufferedSource) throws IOException {
        return new RopeByteString(StreamBuffers.buffer(new ChunkedInputStream(bufferedSource)));
    }

    @Override
    public EncodableObject getSourceOrNull() {
        try {
            return openSource();
        } catch (IOException e) {
            Logger2.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public InputStream openInputStream() {
        return new ChunkedInputStream(source);
    }

    @Override
    public EncodableObject openSource() throws IOException {
        return toSource(source);
    }
}

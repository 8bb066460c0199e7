/*
 * Parser whose buffered bytes are written out through a writer opened from the provider on the
 * first flush and reused after that.
 */
package unnamed;

import java.io.IOException;

public class LazyWriter extends HttpResponseParser {

    public BufferSource2 provider;
    public BufferWriter cachedWriter;

    public LazyWriter(BufferSource2 provider) {
        this.provider = provider;
    }

    public final void flushBuffer() throws IOException {
        BufferWriter writer = cachedWriter;
        if (null == writer) {
            // The offset passed to openAt is the buffer length at this first flush only.
            writer = provider.openAt(length);
            cachedWriter = writer;
        }
        writer.write(buffer, 0, length);
    }

    @Override
    public void finish() throws IOException {
        parseAll();
        flushBuffer();
    }
}

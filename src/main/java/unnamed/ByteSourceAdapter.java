/*
 * Adapts a byte stream to Source3: getInputStream hands out the stream itself, while open reads
 * all remaining bytes into an in-memory byte-array value. Both use the same stream, so after open
 * it has been read to its end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteSourceAdapter implements Source3 {
    public ByteSourceStream source;

    @Override
    public WireValue openOrNull() {
        try {
            return open();
        } catch (IOException e) {
            // The IOException becomes a parse failure; the null return is reached only if
            // throwParseFailure returns normally.
            ParseErrors.throwParseFailure(e.getMessage(), e);
            return null;
        }
    }

    public ByteSourceAdapter(ByteSourceStream byteSource) {
        this.source = byteSource;
    }

    @Override
    public InputStream getInputStream() {
        return this.source;
    }

    @Override
    public WireValue open() throws IOException {
        return new ByteArrayValue2(this.source.readAllBytes());
    }
}

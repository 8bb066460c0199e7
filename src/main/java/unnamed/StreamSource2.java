/*
 * Adapts a RawSource to NamedSource2 by forwarding openStream, name and MIME type to it; the
 * source field is public and non-final, so replacing it redirects every later call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamSource2 implements NamedSource2 {
    public RawSource source;

    public StreamSource2(RawSource source) {
        this.source = source;
    }

    @Override
    public InputStream openStream() throws IOException {
        return this.source.openStream();
    }

    @Override
    public String getName() {
        return this.source.getName();
    }

    @Override
    public String getMimeType() {
        return this.source.getMimeType();
    }
}

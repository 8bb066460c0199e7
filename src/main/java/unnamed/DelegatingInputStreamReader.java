/*
 * Consumes a fixed number of bytes, passing chunks to writeRange and counting resourceId down to
 * zero, at which point finished is set. The sink is opened from the loader on the first newSink
 * call; until then readText gives an empty string and openStream an empty stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DelegatingInputStreamReader extends BufferedTransportConsumer{

    public int resourceId;
    public BufferWriter delegate;
    public BufferSource2 loader;
    public DelegatingInputStreamReader(BufferSource2 loader, int length) {
        this.loader = loader;
        this.resourceId = length;
    }

    @Override
    public int writeChunk(byte[] buf, int off, int len) throws IOException {
        final int remaining = resourceId;
        // Example: with 10 bytes left and a 15-byte chunk, 10 are written and 5 are returned as
        // unused.
        if (len >= remaining) {
            //last chunk: write only what remains
            writeRange(buf, off, remaining);
            finished = true;
            resourceId = 0;
            return len - remaining;
        } else
        if (len > 0) {
            //not the last chunk - write all of it
            writeRange(buf, off, len);
            resourceId -= len;
        }
        return 0;
    }

    @Override
    public String readText(String name) throws IOException {
        return delegate == null? new String(): delegate.convert(name);
    }

    @Override
    public BufferWriter newSink() throws IOException {
        if (delegate == null) delegate = loader.openAt(resourceId);
        return delegate;
    }

    @Override
    public InputStream openStream() throws IOException {
        return delegate==null?new EmptyInputStream(): delegate.open();
    }
}

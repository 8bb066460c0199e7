/*
 * Wraps an InputStream and passes reads, skip and close straight through. available reports a
 * fixed 1<<30 until a read returns end of stream, and after that it reports 0. Bytes read never
 * reduce the count, so it only shows whether the end has been reached.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends InputStream {
    public final InputStream source;
    public int remaining;

    public CountingInputStream(InputStream source) {
        this.source = source;
        remaining = 1 << 30;
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    // Once the source reports end of stream, nothing more is available.
    public final int onReadResult(int result) {
        if (result == -1) remaining = 0;
        return result;
    }

    @Override
    public int read() throws IOException {
        return onReadResult(source.read());
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return onReadResult(source.read(bytes));
    }

    @Override
    public int read(byte[] bytes, int offset, int i) throws IOException {
        return onReadResult(source.read(bytes, offset, i));
    }

    @Override
    public long skip(long l) throws IOException {
        // skip does not go through onReadResult, so it never changes what available reports.
        return source.skip(l);
    }
}

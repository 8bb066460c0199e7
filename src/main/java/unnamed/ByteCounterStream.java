/*
 * An OutputStream that discards every byte and only counts them, so output size can be measured
 * without storing it.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {

    public long byteCount = 0;

    public long getByteCount() {
        return byteCount;
    }

    @Override
    public void write(int b) {
        byteCount += 1;
    }

    @Override
    public void write(byte[] b) {
        byteCount += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || off > b.length || len < 0 ||
                off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }

        byteCount += len;
    }
}

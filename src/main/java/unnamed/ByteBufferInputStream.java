/*
 * Serves reads from a wrapped ByteBuffer and reports more data while either the superclass or that
 * buffer has bytes left.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferInputStream extends BufferedStream {
    public final ByteBuffer buffer3;

    @Override
    public boolean hasRemaining() {
        return super.hasRemaining() || this.buffer3.hasRemaining();
    }

    public ByteBufferInputStream(ByteBuffer byteBuffer, long j) {
        this.buffer3 = byteBuffer;
        this.length = j;
    }

    @Override
    public int readChunk(byte[] bArr, int i) {
        // The count is capped by array size, request and bytes left, always written from index 0;
        // a count of 0 is reported as -1.
        i = Math.min(bArr.length, Math.min(i, this.buffer3.remaining()));
        if (i == 0) {
            return -1;
        }
        this.buffer3.get(bArr, 0, i);
        return i;
    }
}

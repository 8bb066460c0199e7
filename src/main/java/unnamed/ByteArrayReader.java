/*
 * Serves bytes from a slice of an array, with offset advancing and remaining shrinking as read
 * copies them out.
 */
package unnamed;

/**
 * A simple ByteSource wrapper around a byte array.
 */
public class ByteArrayReader extends ByteSource {
    public final byte[] data;
    public int offset;
    public int remaining;
    
    public ByteArrayReader(byte[] data, int offset, int length, long baseOffset) {
        this.data = data;
        this.position = baseOffset;
        this.offset = offset;
        this.remaining = length;
    }
    
    @Override
    public int available() {
        return remaining;
    }
    
    @Override
    public int read(byte[] buffer) {
        // Copies the smaller of buffer length and remaining, so with 10 left and a 4-byte buffer,
        // reads return 4, 4, 2, then 0.
        int len = Math.min(buffer.length, remaining);
        System.arraycopy(data, offset, buffer, 0, len);
        offset += len;
        remaining -= len;
        return len;
    }
    
    @Override
    public void skip(int bytes) {
        // No-op
    }
    
    @Override
    public boolean hasRemaining() {
        return remaining > 0;
    }
}

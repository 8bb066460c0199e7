/*
 * Buffered reader over a ByteStreamChannel: fill pulls bytes from the source into a ByteBuffer,
 * and read copies them out. The remaining field counts unread bytes and becomes -1 at end of
 * stream or after close, which isOpen checks. read never refills, so callers go through readByte
 * or fill once the buffer is drained.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferedByteSource2 implements InputChannel {
    public ByteBuffer buffer;
    public boolean closed;
    /**
     * Unread bytes between the buffer's position and limit, or -1 once closed.
     */
    public int remaining;
    public ByteStreamChannel source;

    public BufferedByteSource2(ByteStreamChannel source, int size) {
        buffer = ByteBuffer.allocate(size);
        this.source = source;
    }

    public final int fill() throws IOException {
        if (remaining <= 0) {
            ((Buffer) buffer).clear();
        }
        if (remaining > 0) {
            // compact moves the unread bytes to the front and puts the buffer back in write mode
            // for source.read.
            buffer.compact();
        }
        remaining += source.read(buffer);
        if (remaining > 0) {
            ((Buffer) buffer).flip();
        }
        if (remaining < 0) {
            // End of stream with nothing buffered: remaining 0 plus a read of -1 gives -1, which
            // closes the source.
            close();
        }
        return remaining;
    }

    // Returns the number of buffered bytes, refilling the buffer when it is empty
    @Override
    public int readByte() throws IOException {
        int bytesToRead = remaining;
        if (bytesToRead < 0) {
            return bytesToRead;
        }
        if (bytesToRead <= 0) {
            return fill();
        }
        return bytesToRead;
    }

    @Override
    public boolean isOpen() {
        return remaining != -1;
    }

    // Steps the buffer back by up to n bytes so they can be read again
    @Override
    public int skip(int n) {
        int offset;
        // The position is how many bytes have been consumed. With position 10 and n 4, the
        // position moves to 6 and remaining grows by 4; with n 15, it steps back only 10.
        int bytesRemaining = buffer.position();
        int bytesToRead = bytesRemaining;
        if (n <= bytesRemaining) {
            offset = n;
        } else {
            offset = bytesToRead;
        }
        int n2 = offset;
        if (bytesToRead > 0) {
            ((Buffer) buffer).position(bytesToRead - n2);
            remaining += n2;
        }
        return n2;
    }

    @Override
    public int read(byte[] destArray, int destOffset, int maxBytes) {
        if (remaining <= 0) {
            // Returns 0 when the buffer is drained and -1 when closed, without touching the
            // source.
            return remaining;
        }
        // With remaining 5 and maxBytes 8, five bytes are copied and remaining drops to 0.
        int bytesToRead = Math.min(maxBytes, remaining);
        int size = bytesToRead;
        if (bytesToRead > 0) {
            buffer.get(destArray, destOffset, size);
            remaining -= size;
        }
        return Math.max(0, size);
    }

    public void close() throws IOException {
        // The closed flag makes repeated close calls close the source only once.
        if (!closed) {
            source.close();
            closed = true;
            remaining = -1;
        }
    }
}

/*
 * Serves bytes from a Message2 source through a fixed-size ByteBuffer. count holds the unread
 * bytes between the buffer's position and limit, or -1 once the stream has ended and the source is
 * closed. Callers check available(), which calls fill() only when count is 0, then copy bytes out
 * with read(); skip() moves the position back so already-read bytes become unread again.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferedSourceReader implements ReadableSource {
    public int count;

    public boolean closed;

    public ByteBuffer buffer;

    public Message2 source;

    public BufferedSourceReader(Message2 source, int bufferSize) {
        this.buffer = ByteBuffer.allocate(bufferSize);
        this.source = source;
    }

    @Override
    public int read(byte[] dst, int offset, int byteCount) {
        int readCount = this.count;
        // A count of 0 or -1 is passed straight back, so -1 tells the caller the stream has ended.
        if (readCount <= 0) {
            return readCount;
        }
        int readCount2 = Math.min(byteCount, readCount);
        if (readCount2 > 0) {
            this.buffer.get(dst, offset, readCount2);
            this.count -= readCount2;
        }
        return Math.max(0, readCount2);
    }

    // Refills only when the buffer is drained and the source is still open
    @Override
    public int available() throws IOException {
        int current = this.count;
        // Equivalent to count == 0; a count of -1 is returned without refilling.
        if (current >= 0 && current <= 0) {
            return fill();
        }
        return current;
    }

    @Override
    public boolean isOpen() {
        return this.count != -1;
    }

    @Override
    public int skip(int size) {
        int position = this.buffer.position();
        // Clamped to the position: with position 5 and size 8, five bytes are rewound and count
        // rises by 5.
        if (size > position) {
            size = position;
        }
        if (position > 0) {
            ((Buffer) this.buffer).position(position - size);
            this.count += size;
        }
        return size;
    }

    public final int fill() throws IOException {
        int i = this.count;
        // An empty buffer is cleared so the source can fill all of it.
        if (i <= 0) {
            ((Buffer) this.buffer).clear();
        }
        // Leftover unread bytes are moved to the front so the new read appends after them.
        if (i > 0) {
            this.buffer.compact();
        }
        int read = this.source.read(this.buffer);
        // An end-of-stream -1 is ignored while bytes remain, so they stay readable; with none
        // left, count drops below zero.
        if (read >= 0 || i <= 0) {
            this.count += read;
        }
        // flip switches the buffer to reading mode only when there is data to read.
        if (this.count > 0) {
            ((Buffer) this.buffer).flip();
        }
        if (this.count < 0) {
            close();
        }
        return this.count;
    }

    public void close() throws IOException {
        if (!this.closed) {
            this.source.close();
            this.closed = true;
            // Setting -1 makes isOpen false and makes read and available return -1.
            this.count = -1;
        }
    }
}

/*
 * Wraps an InputSource with a push-back buffer: bytes given to writeChunk or append are placed in
 * front of any unread buffered bytes and are read before the source. The buffer starts empty and
 * grows on demand up to capacity bytes, past which TransportException is thrown.
 */
package unnamed;

import java.io.IOException;

import org.simpleframework.transport.TransportException;

public class BufferedInput implements PushableStream {
    /**
     * Invariant: writeOffset + available == buffer.length, so unread bytes always run from
     * writeOffset to the end of buffer.
     */
    public int available;
    public byte[] buffer;
    /**
     * Largest size grow accepts, not the current buffer length.
     */
    public int capacity;
    /**
     * Start of the last buffered read or push; skipBytes cannot move writeOffset below it.
     */
    public int readOffset;
    public InputSource source;
    public int writeOffset;

    @Override
    public boolean isOpen() {
        return this.source.isOpen();
    }

    @Override
    public boolean isReady() throws IOException {
        if (readByte() > 0) {
            return true;
        }
        return false;
    }

    // Reallocates the buffer, keeping pushed-back bytes at its end
    public final void grow(int newCapacity) throws TransportException {
        // append calls this with exactly available + length, so growth leaves no spare room. Bytes
        // between readOffset and writeOffset are not copied; readOffset only keeps its distance
        // below writeOffset.
        if (newCapacity <= this.capacity) {
            byte[] temp = new byte[newCapacity];
            int last = newCapacity - this.available;
            int first = this.writeOffset - this.readOffset;
            int held = this.available;
            if (held > 0) {
                System.arraycopy(this.buffer, this.writeOffset, temp, last, held);
            }
            this.writeOffset = newCapacity - this.available;
            this.readOffset = this.writeOffset - first;
            this.buffer = temp;
            return;
        }
        throw new TransportException("Capacity limit exceeded");
    }

    public void append(byte[] bytes, int off, int length) throws TransportException {
        if (this.buffer.length < this.available + length) {
            grow(this.available + length);
        }
        // With an empty buffer, pushing 5 bytes grows it to 5, copies them to 0..4, and sets
        // writeOffset 0 and available 5.
        int start = this.writeOffset - length;
        if (length > 0) {
            System.arraycopy(bytes, off, this.buffer, start, length);
            this.writeOffset = start;
            this.readOffset = start;
            this.available += length;
        }
    }

    @Override
    public int readByte() throws IOException {
        // Returns the count of buffered bytes, not a byte, while any remain.
        int i = this.available;
        if (i > 0) {
            return i;
        }
        return this.source.readByte();
    }

    @Override
    public int skipBytes(int size) {
        int readPos = this.readOffset;
        int writePos = this.writeOffset;
        if (readPos == writePos) {
            return this.source.skipBytes(size);
        }
        // Rewinds over bytes of the last buffered read, capped at writeOffset - readOffset: after
        // reading 10 buffered bytes, skipBytes(4) makes the last 4 unread again and returns 4,
        // skipBytes(15) returns 10.
        int rewoundOffset = writePos - size;
        if (rewoundOffset < readPos) {
            size = writePos - readPos;
        }
        if (size > 0) {
            this.available += size;
            this.writeOffset = this.writeOffset - size;
        }
        return size;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        if (this.available <= 0) {
            // Aligning readOffset makes a later skipBytes go to the source.
            this.readOffset = this.writeOffset;
            return this.source.read(buf, off, len);
        }
        int readAmount = Math.min(this.available, len);
        if (readAmount > 0) {
            System.arraycopy(this.buffer, this.writeOffset, buf, off, readAmount);
            this.readOffset = this.writeOffset;
            this.writeOffset = this.readOffset + readAmount;
            this.available -= readAmount;
        }
        return readAmount;
    }

    @Override
    public void writeChunk(byte[] buf) throws TransportException {
        append(buf, 0, buf.length);
    }

    public BufferedInput(Message2 body) {
        this(body, 2048);
    }

    public BufferedInput(Message2 body, int size) {
        this.source = new BufferedSourceReader(body, size);
        this.buffer = new byte[0];
        this.capacity = size;
    }
}

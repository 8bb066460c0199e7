/*
 * Collects written bytes in an array that grows on demand up to a size limit, and reads them back
 * as a stream or a decoded string. A write fails once the buffer is closed. Otherwise it grows the
 * array through ensureCapacity when needed and appends at size. slice starts a view at the current
 * end. Bytes written through a slice are appended here and counted by the slice, so the slice
 * reads back only its own bytes. Closing stops writes but not reads.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.simpleframework.util.buffer.BufferException;

public class GrowableBuffer implements Buffer3 {
    /**
     * Only the first size bytes are valid, and growth replaces this array with a new one.
     */
    public byte[] data;
    public boolean closed;
    public int maxSize;
    public int size;

    /**
     * These static accessors let BufferSlice read the outer buffer's current array and size.
     */
    public static int getSize(GrowableBuffer growableBuffer) {
        return growableBuffer.size;
    }

    public static byte[] getData(GrowableBuffer growableBuffer) {
        return growableBuffer.data;
    }

    public GrowableBuffer() {
        this(16);
    }

    public GrowableBuffer(int capacity) {
        // The limit equals the initial capacity here, so such a buffer cannot grow: a 17th byte
        // written to a default buffer throws.
        this(capacity, capacity);
    }

    public GrowableBuffer(int capacity, int maxLimit) {
        this.data = new byte[capacity];
        this.maxSize = maxLimit;
    }

    @Override
    public void close() {
        this.closed = true;
    }

    @Override
    public Buffer3 writeBytes(byte[] bytes) throws BufferException {
        return write(bytes, 0, bytes.length);
    }

    @Override
    public InputStream toInputStream() {
        return new ByteArrayInputStream(this.data, 0, this.size);
    }

    @Override
    public Buffer3 write(byte[] bytes, int start, int length) throws BufferException {
        if (this.closed) {
            throw new BufferException("Buffer is closed", new Object[0]);
        }
        int currentSize = this.size;
        if (length + currentSize > this.data.length) {
            ensureCapacity(currentSize + length);
        }
        if (length > 0) {
            System.arraycopy(bytes, start, this.data, this.size, length);
            this.size += length;
        }
        return this;
    }

    @Override
    public String decode(String encoding) throws UnsupportedEncodingException {
        return new String(this.data, 0, this.size, encoding);
    }

    @Override
    public Buffer3 slice() {
        return new BufferSlice(this, this.size);
    }

    public final void ensureCapacity(int required) throws BufferException {
        // The limit is checked before anything is allocated or copied, so a failed write leaves
        // data and size unchanged.
        if (required > this.maxSize) {
            throw new BufferException("Capacity limit %s exceeded", Integer.valueOf(this.maxSize));
        }
        // The new length is the larger of the need and double the old length. With a 16-byte
        // array, size 10 and a 20-byte write, 30 against 32 gives 32.
        byte[] copy = new byte[Math.max(required, this.data.length << 1)];
        System.arraycopy(this.data, 0, copy, 0, this.size);
        this.data = copy;
    }

    /**
     * The slice's range runs from offset to offset plus length in the outer array. It matches its
     * own bytes only while no other writes reach the outer buffer between them.
     */
    public class BufferSlice implements Buffer3 {
        public int offset;
        public Buffer3 parent;
        public int length;
        public boolean closed;

        public BufferSlice(Buffer3 parent, int offset) {
            this.parent = parent;
            this.offset = offset;
        }

        @Override
        public void close() {
            this.closed = true;
        }

        @Override
        public Buffer3 writeBytes(byte[] bytes) throws IOException {
            return write(bytes, 0, bytes.length);
        }

        @Override
        public InputStream toInputStream() {
            return new ByteArrayInputStream(getData(GrowableBuffer.this), this.offset, this.length);
        }

        @Override
        public Buffer3 write(byte[] bytes, int start, int length) throws IOException {
            if (this.closed) {
                throw new BufferException("Buffer is closed", new Object[0]);
            } else if (length > 0) {
                this.parent.write(bytes, start, length);
                this.length += length;
            }
            return this;
        }

        @Override
        public String decode(String encoding) throws UnsupportedEncodingException {
            return new String(getData(GrowableBuffer.this), this.offset, this.length, encoding);
        }

        @Override
        public Buffer3 slice() {
            // A nested slice starts at the outer buffer's current size, and its writes also count
            // toward this slice's length.
            return new BufferSlice(this, getSize(GrowableBuffer.this));
        }
    }
}

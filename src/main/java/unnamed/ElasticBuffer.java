/*
 * Reader that serves pushed-back bytes before it reads from an underlying channel. write places
 * bytes in front of any pending ones, and read drains those first, falling back to the source only
 * when none are left.
 */
package unnamed;

import java.io.IOException;

import org.simpleframework.transport.TransportException;

public class ElasticBuffer implements ByteReader {

    /**
     * Pending bytes occupy buffer[position, position + count); every method keeps position + count
     * equal to buffer.length, so the free space is the first position bytes.
     */
    public byte[] buffer;
    public int capacity;
    public int count;
    /**
     * Where the last buffered read began, so skip can rewind to it; writes and source reads set it
     * equal to position.
     */
    public int mark;
    public int position;
    public InputChannel source;

    public ElasticBuffer(ByteStreamChannel source) {
        this(source, 2048);
    }

    public ElasticBuffer(ByteStreamChannel source, int capacity) {
        this.source = new BufferedByteSource2(source, capacity);
        this.buffer = new byte[0];
        this.capacity = capacity;
    }

    @Override
    public void write(byte[] src) throws TransportException {
        write(src, 0, src.length);
    }

    // Grows the buffer, keeping the pending bytes at its end
    public final void ensureCapacity(int size) throws TransportException {
        if (size > capacity) {
            throw new TransportException("Capacity limit exceeded");
        }
        byte[] copy = new byte[size];
        int offset = size - count;
        // The distance already read past mark is reapplied after the move, so a later rewind still
        // covers the same bytes.
        int index = position - mark;
        if (count > 0) {
            System.arraycopy(buffer, position, copy, offset, count);
        }
        position = size - count;
        mark = position - index;
        buffer = copy;
    }

    public void write(byte[] src, int off, int len) throws TransportException {
        int bufSize = buffer.length;
        if (bufSize < count + len) {
            // The array is resized to exactly count + len, so every write that does not fit
            // reallocates, and writes beyond capacity fail.
            ensureCapacity(count + len);
        }
        // Example, starting empty: writing 5 bytes grows buffer to 5 with position 5, then stores
        // the bytes at [0, 5), leaving position 0, mark 0 and count 5.
        int increased = position - len;
        if (len > 0) {
            System.arraycopy(src, off, buffer, increased, len);
            mark = increased;
            position = mark;
            count += len;
        }
    }

    @Override
    public int available() throws IOException {
        if (count > 0) {
            return count;
        }
        // With nothing pending, the result comes from source.readByte(), so isReady also depends
        // on the source.
        return source.readByte();
    }

    @Override
    public boolean isOpen() {
        return source.isOpen();
    }

    @Override
    public boolean isReady() throws IOException {
        return available() > 0;
    }

    @Override
    public int skip(int n) {
        int bytesToRead;
        // Equal mark and position mean no buffered bytes were read since the last write or source
        // read, so the skip goes to the source.
        if (mark == position) {
            return source.skip(n);
        }
        // The rewind is capped at position - mark: after reading 3 of 5 pushed-back bytes (mark 0,
        // position 3), skip(2) leaves position 1 and count 4, while skip(9) returns 3.
        if (position - n < mark) {
            bytesToRead = position - mark;
        } else {
            bytesToRead = n;
        }
        if (bytesToRead > 0) {
            count += bytesToRead;
            position -= bytesToRead;
        }
        return bytesToRead;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        if (count <= 0) {
            // Setting mark to position here makes a later skip go to the source rather than
            // rewind.
            mark = position;
            return source.read(buf, off, len);
        }
        int bytesToRead = Math.min(count, len);
        if (bytesToRead > 0) {
            System.arraycopy(buffer, position, buf, off, bytesToRead);
            mark = position;
            position += bytesToRead;
            count -= bytesToRead;
        }
        return bytesToRead;
    }
}

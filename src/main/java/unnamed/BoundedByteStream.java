package unnamed;

import java.io.OutputStream;

/**
 * A {@link java.io.ByteArrayOutputStream}-like stream with a capped length. Once more bytes than the cap
 * are written, the buffer is dropped while the count keeps growing.
 */
public class BoundedByteStream extends OutputStream {

    /**
     * Compared against the total count written. A negative value means no cap.
     */
    public int limit;
    /**
     * The buffer where data is stored.
     */
    public byte[] buffer;
    /**
     * The number of bytes written so far.
     */
    public int count;

    /**
     * Creates a new 'byte stream' with a capped size.
     *
     * @param limit the maximal capacity of this stream; a negative value means no cap.
     */
    public BoundedByteStream(final int limit) {
        super();
        this.count = 0;
        // 8192 bytes are allocated up front, even when the limit is smaller.
        this.buffer = new byte[8192];
        this.limit = limit;
    }

    /**
     * Returns the internal buffer containing data, up to {@link #getCount()}.
     * This method is used for the reading side of the stream.
     * If the writing side went past the cap, this method returns {@code null}.
     *
     * @return the internal buffer containing data.
     * @see #getCount()
     */
    public byte[] getBuffer() {
        // Only the first getCount() bytes are valid. The array may be longer.
        return this.buffer;
    }

    /**
     * Returns the number of bytes written so far. Once the cap is exceeded the buffer is dropped,
     * but the count keeps growing. This method is used for the reading side of the stream.
     *
     * @return the number of bytes written.
     * @see #getBuffer()
     */
    public int getCount() {
        return this.count;
    }

    /**
     * Writes a byte into the stream. Buffer area is automatically increased or resized. However, no more bytes,
     * nor buffer resize will happen once the stream limit is reached.
     *
     * @param b the byte to write into the stream buffer.
     */
    @Override
    public void write(final int b) {
        int newcount = this.count + 1;
        if (this.buffer != null) {
            // drop the buffer once the cap is exceeded; a negative cap means unlimited.
            if (newcount > this.limit && this.limit >= 0) {
                // Once dropped, the buffer is never restored; later writes only advance count.
                // Example: with limit 10, writing 11 bytes leaves buffer null and count 11.
                this.buffer = null;
            } else {
                if (newcount > this.buffer.length) {
                    // Doubles, or grows straight to newcount if that is larger. Example: length
                    // 8192 and count 8000, writing 500 gives max(16384, 8500) = 16384. Capacity
                    // may exceed limit.
                    byte[] newBuf = new byte[Math.max(this.buffer.length << 1, newcount)];
                    System.arraycopy(this.buffer, 0, newBuf, 0, this.count);
                    this.buffer = newBuf;
                    this.buffer[this.count] = (byte) b;
                } else {
                    this.buffer[this.count] = (byte) b;
                }
            }
        }
        this.count = newcount;
    }

    /**
     * Writes a given array inside the internal buffer. Buffer area is automatically increased or resized.
     * However, no more bytes, nor buffer resize will happen once the stream limit is reached.
     *
     * @param b the array to write into the stream buffer.
     */
    @Override
    public void write(final byte[] b) {
        this.write(b, 0, b.length);
    }

    /**
     * Writes a given array inside the internal buffer. Buffer area is automatically increased or resized.
     * However, no more bytes, nor buffer resize will happen once the stream limit is reached.
     *
     * @param b   the array containing bytes to write into the stream buffer.
     * @param off the offset in the array from where bytes are written.
     * @param len the number of bytes to write.
     */
    @Override
    public void write(final byte[] b, final int off, final int len) {
        // The (off + len) < 0 test catches int overflow of the sum.
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        // A zero-length write changes nothing, even past the limit.
        if (len == 0) {
            return;
        }
        int newcount = this.count + len;
        if (this.buffer != null) {
            // drop the buffer once the cap is exceeded; a negative cap means unlimited.
            if (newcount > this.limit && this.limit >= 0) {
                this.buffer = null;
            } else {
                if (newcount > this.buffer.length) {
                    byte[] newBuf = new byte[Math.max(this.buffer.length << 1, newcount)];
                    System.arraycopy(this.buffer, 0, newBuf, 0, this.count);
                    this.buffer = newBuf;
                    System.arraycopy(b, off, this.buffer, this.count, len);
                } else {
                    System.arraycopy(b, off, this.buffer, this.count, len);
                }
            }
        }
        this.count = newcount;
    }
}

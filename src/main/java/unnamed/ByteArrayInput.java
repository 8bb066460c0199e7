/*
 * Presents the UTF-8 bytes of a string as a seekable input with one cursor and one mark. read and
 * skip advance the cursor up to the array length, markPosition saves it and reset restores it.
 * Every state access is guarded by the instance lock.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class ByteArrayInput implements SeekableInput {
    public final byte[] data;
    public int position;
    /**
     * Starts at 0, so a reset before any markPosition returns to the start.
     */
    public int mark;

    public ByteArrayInput(String string) {
        this.data = string.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized void reset() {
        this.position = this.mark;
    }

    @Override
    public synchronized long getPosition() {
        return this.position;
    }

    @Override
    public synchronized long getMaxSize() {
        return Long.MAX_VALUE;
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public synchronized long getMark() {
        return this.mark;
    }

    @Override
    public synchronized long getSize() {
        return this.data.length;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int count) {
        // There must be room for count bytes from offset, or it throws; at the end of the data it
        // returns 0 rather than -1. Example: 5 bytes, position 3 and count 10 copy 2 bytes and
        // return 2.
        if (buffer.length - offset >= count) {
            if (count == 0 || this.position == this.data.length) {
                return 0;
            }
            int min = Math.min(count, this.data.length - this.position);
            for (int i = 0; i < min; i++) {
                int current = this.position;
                buffer[offset + i] = this.data[current];
                this.position = current + 1;
            }
            return min;
        }
        throw new IllegalArgumentException("Buffer length too small.");
    }

    @Override
    public synchronized long skip(long count) {
        long min = Math.min(count, this.data.length - this.position);
        this.position += (int) min;
        return min;
    }

    @Override
    public synchronized void markPosition() {
        this.mark = this.position;
    }

    @Override
    public boolean hasRemaining() {
        int position;
        int length;
        // Both fields are copied under the lock and compared outside it.
        synchronized (this) {
            position = this.position;
            length = this.data.length;
        }
        return position < length;
    }
}

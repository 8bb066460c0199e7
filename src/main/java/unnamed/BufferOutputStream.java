/*
 * Collects written bytes in a growing array until the running total would pass maxSize, then drops
 * the array for good but keeps counting, so size() reports every byte written and getBuffer()
 * returns null once over the limit; a negative maxSize means no limit.
 */
package unnamed;

import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {

    public int maxSize;
    public int count = 0;
    public byte[] buf = new byte[8192];

    public BufferOutputStream(int maxSize) {
        this.maxSize = maxSize;
    }

    public byte[] getBuffer() {
        return buf;
    }

    public int size() {
        return count;
    }

    @Override
    public void write(byte b[]) {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte b[], int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) - b.length > 0)) {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0) return;
        int newcount = count + len;
        if (buf != null) {
            // Example: with maxSize 10000 and count 9990, a 20-byte write gives 10010, so buf
            // becomes null and stays null.
            if (newcount > maxSize && maxSize >= 0) { //超过限制
                buf = null;
            } else {
                if (newcount > buf.length) {
                    // Grows to double the length or to newcount, whichever is larger: 8192 bytes,
                    // count 8000 and a 500-byte write give 16384.
                    byte newbuf[] = new byte[Math.max(buf.length << 1, newcount)];
                    System.arraycopy(buf, 0, newbuf, 0, count);
                    buf = newbuf;
                    System.arraycopy(b, off, buf, count, len);
                } else {
                    System.arraycopy(b, off, buf, count, len);
                }
            }
        }
        count = newcount;
    }

    @Override
    public void write(int b) {
        int newcount = count + 1;
        if (buf != null) {
            if (newcount > maxSize && maxSize >= 0) { //超过限制
                buf = null;
            } else {
                if (newcount > buf.length) {
                    byte newbuf[] = new byte[Math.max(buf.length << 1, newcount)];
                    System.arraycopy(buf, 0, newbuf, 0, count);
                    buf = newbuf;
                }
                buf[count] = (byte) b;
            }
        }
        count = newcount;
    }
}

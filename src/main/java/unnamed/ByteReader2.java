/*
 * Declares a reader that fills count bytes from offset in a buffer and accepts a ReadCallback.
 */
package unnamed;

public interface ByteReader2 {
    void setCallback(ReadCallback cb);

    int read(byte[] buffer, int offset, int count);
}

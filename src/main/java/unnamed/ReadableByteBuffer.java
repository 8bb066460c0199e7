/*
 * Collects written bytes and reads them back through a SliceInputStream over the buffer.
 */
package unnamed;

public class ReadableByteBuffer extends java.io.ByteArrayOutputStream {
    public ReadableByteBuffer(int i) {
        super(i);
    }

    public java.io.InputStream toInputStream() {
        return new SliceInputStream(this.buf, 0, this.count);
    }
}

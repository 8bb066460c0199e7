/*
 * Discards written bytes and only tallies how many arrived, for measuring output size.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounter extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }
}

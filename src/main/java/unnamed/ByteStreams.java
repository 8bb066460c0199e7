/*
 * Byte-stream helpers. One is a shared output sink that discards everything but still checks its
 * arguments. The other counts the bytes in an InputStream by draining it through an 8192-byte
 * scratch buffer.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreams {
    public static final OutputStream NULL_STREAM = new OutputStream() {
        @Override
        public void write(byte[] b) {
            Preconditions.checkNotNull(b);
        }
        @Override
        public void write(byte[] b, int off, int len) {
            Preconditions.checkNotNull(b);
            // Rejects ranges outside the array as a real stream would. For example, off 4 and len
            // 8 on a 10-byte array fails because the end, 12, exceeds 10.
            Preconditions.checkPositionIndexes(off, off + len, b.length);
        }
        @Override
        public void write(int b) {
        }

        @Override
        public String toString() {
            return "ByteStreams.nullOutputStream()";
        }
    };

    public static byte[] createBuffer() {
        return new byte[8192];
    }

    public static long countBytes(InputStream in) throws IOException {
        long count = 0;
        byte[] buf = createBuffer();
        // Consumes the stream to its end. A read of 0 adds nothing, and the loop ends only on -1.
        for(long read; (read = in.read(buf)) != -1;) {
            count += read;
        }
        return count;
    }
}

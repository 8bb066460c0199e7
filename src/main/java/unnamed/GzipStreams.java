/*
 * Opens a GZIPInputStream over a wrapper that remembers the result of its latest read. The wrapper
 * reports unlimited availability until the source has returned -1, and 0 after that.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class GzipStreams {
    public static GZIPInputStream openGzip(InputStream in) throws IOException {
        // GZIPInputStream queries the wrapper, not the raw stream, for available().
        return new GZIPInputStream(new LastReadTrackingStream(in));
    }

    public static final class LastReadTrackingStream extends FilterInputStream {

        /**
         * Starts at 0 so available() is nonzero before the first read. Every read result,
         * including -1, overwrites it.
         */
        public int lastResult = 0;

        public LastReadTrackingStream(InputStream in) {
            super(in);
        }

        // Reports unlimited availability until a read has hit the end of the stream.
        @Override
        public int available() {
            return ((this.lastResult > -1) ? Integer.MAX_VALUE : 0);
        }

        @Override
        public int read() throws IOException {
            return this.lastResult = super.read();
        }

        @Override
        public int read(byte[] b) throws IOException {
            return this.lastResult = super.read(b);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return this.lastResult = super.read(b, off, len);
        }
    }
}

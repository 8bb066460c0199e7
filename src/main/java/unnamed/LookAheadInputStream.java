package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that buffers two bytes so it can detect EOFs
 *
 */
public class LookAheadInputStream extends SizedInputStream {
    /**
     * If true, at eof, else possibly not eof
     */
    public boolean eof = false;
    /**
     * If true, eof (00) is allowed in stream, else is not
     */
    public boolean eofAllowed = true;
    /**
     * First byte in buffer
     */
    public int first;
    /**
     * Second byte in buffer
     */
    public int second;

    /**
     * Create a stream that treats two successive 00 bytes as eof
     * @param in the input stream
     * @param size the size passed on to the superclass
     */
    public LookAheadInputStream(InputStream in, int size) throws IOException {
        super(in, size);
        // The buffer always holds the next two bytes, so the source is read two bytes ahead of the
        // caller.
        first = in.read();
        second = in.read();
        // A source shorter than two bytes reaches unreachable.
        if (second < 0) {
            Unreachable.unreachable();
        }
        checkEof();
    }

    /**
     * Determine if the buffer represents an EOF or not
     * @return true if there are two sucessive 00 bytes in buffer and eof is allowed
     */
    public final boolean checkEof() {
        // Once set, eof stays set; later disabling eofAllowed does not clear it.
        if (!eof) {
            if (eofAllowed && first == 0 && second == 0) {
                eof = true;
                setEof(true);
            }
        }
        return eof;
    }

    public void setEofAllowed(boolean eofAllowed) {
        this.eofAllowed = eofAllowed;
        // Re-checked so enabling eof with 00 00 already buffered ends the stream at once.
        checkEof();
    }

    /**
     * Read a byte
     * @return the next byte, or -1 if eof
     * @throws IOException
     */
    @Override
    public int read() throws IOException {
        // eof?
        if (checkEof()) {
            return -1;
        }
        int c = in.read();
        if (c < 0) {
            Unreachable.unreachable();
        }
        // adjust buffer
        int res = first;
        first = second;
        second = c;
        return res;
    }

    /**
     * Read bytes into an array
     * @param buffer the array to read into
     * @param offset the offset to read into
     * @param len the number of bytes to read
     * @return number of bytes, < len if eof encountered
     * @throws IOException
     */
    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        // Skip the optimized version?
        if (eofAllowed || len < 3) {
            // The bulk path below skips the 00 00 check, so it runs only when eof is not allowed
            // and at least one byte beyond the buffered pair fits.
            return super.read(buffer, offset, len);
        }
        // eof?
        if (eof) {
            return -1;
        }

        // read from stream, below the current buffer
        int res = in.read(buffer, offset + 2, len - 2);
        if (res < 0) {
            Unreachable.unreachable();
        }
        buffer[offset] = (byte) first;
        buffer[offset +1] = (byte) second;
        // Refills the look-ahead pair from the source so the two-byte lag is kept.
        first = in.read();
        second = in.read();
        if (second < 0) {
            Unreachable.unreachable();
        }
        return res + 2;
    }
}

/*
 * Checks and writes the delimiter lines of one multipart part. openWriter opens the body once at
 * offset totalLength and caches it. writeFooter emits "--" and the boundary, adds "--" when
 * bytesWritten equals totalLength, and ends with CRLF.
 */
package unnamed;

import java.io.IOException;

public class MultipartPartWriter extends MultipartWriter {
    public static final byte[] DASHES_CRLF = new byte[]{'-', '-', '\r', '\n'};
    public static final byte[] CRLF = new byte[]{'\r', '\n'};
    public static final byte[] DASHES = new byte[]{'-', '-'};

    public BufferSource2 body;
    public byte[] boundary;
    public int bytesWritten;
    public BufferWriter cachedBody;

    public MultipartPartWriter(BufferSource2 body, byte[] boundary) {
        // The boundary plus "--\r\n" plus CRLF. For a two-byte boundary this gives 8.
        totalLength = boundary.length + DASHES_CRLF.length + CRLF.length;
        this.body = body;
        this.boundary = boundary;
    }

    /**
     * Consumes "--", the boundary and the given ending only when the buffered limit holds all of
     * them. It returns the bytes left after them, or 0 while there is too little input.
     */
    public final int writeChunk(byte[] requiredChunk) {
        if (limit >= (boundary.length + DASHES.length + requiredChunk.length)) {
            expectBytes(DASHES);
            expectBytes(boundary);
            expectBytes(requiredChunk);
            complete = true;

            return (limit - bytesWritten);
        } else {
            return 0;
        }
    }

    public boolean isFinished() {
        return (bytesWritten == totalLength);
    }

    /**
     * Reads from the buffer at bytesWritten and advances it. Any mismatched byte raises "Invalid
     * boundary".
     */
    public final boolean expectBytes(byte[] required) {
        int i = 0;

        while (bytesWritten < limit) {
            byte b = buffer[bytesWritten++];
            if (b != required[i++]) {
                Exceptions5.throwUnchecked("Invalid boundary");
                return false;
            }

            if (i == required.length) {
                return true;
            }
        }

        return (i == required.length);
    }

    @Override
    public BufferWriter openWriter() throws IOException {
        BufferWriter writer = cachedBody;
        if (writer == null) {
            writer = body.openAt(totalLength);
            cachedBody = writer;
        }
        return writer;
    }

    @Override
    public void writeFooter() throws IOException {
        writeBytes(DASHES);
        writeBytes(boundary);
        if (bytesWritten == totalLength) {
            writeBytes(DASHES);
        }
        writeBytes(CRLF);
    }

    @Override
    public int writeNewline() {
        // With boundary "ab", bytesWritten at 0 and input "--ab\r\n", byte 4 is '\r', so the plain
        // CRLF ending is matched, six bytes are consumed, and limit minus 6 is returned.
        if (limit >= boundary.length + DASHES_CRLF.length) {
            // The byte after "--" and the boundary tells which line ending follows.
            if (buffer[boundary.length + DASHES.length] == DASHES_CRLF[0]) {
                return writeChunk(DASHES_CRLF);
            } else {
                return writeChunk(CRLF);
            }
        } else {
            return 0;
        }
    }
}

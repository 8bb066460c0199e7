/*
 * Reads and checks a multipart boundary line: a delimiter is "--", the boundary bytes, then
 * "\r\n", or "--\r\n" for the closing one. pendingCount waits for enough buffered bytes and picks
 * the form from the byte after the boundary; readPart matches it byte by byte, advancing
 * bufferPosition and setting eof. bufferPosition equal to growthSize marks a closing delimiter.
 */
package unnamed;

import java.io.IOException;

public class MultipartBoundaryReader extends BufferedSource {
    public static final byte[] dashDashCrlf = new byte[]{'-', '-', '\r', '\n'};
    public static final byte[] crlf = new byte[]{'\r', '\n'};
    public static final byte[] dashDash = new byte[]{'-', '-'};

    public Context3 source;
    public byte[] boundary;
    public Buffer3 cachedBody;
    public int bufferPosition;

    @Override
    public void onEof() throws IOException {
        writeBytes(dashDash);
        writeBytes(boundary);
        // Appends the trailing "--" only after a closing delimiter was read, so the written line
        // has the same form as the one consumed.
        if (bufferPosition == growthSize)
            writeBytes(dashDash);
        writeBytes(crlf);
    }

    @Override
    public int pendingCount() {
        // Needs "--", the boundary and two more bytes before peeking past the boundary; e.g.
        // boundary "abc" waits for 7 bytes and checks buffer[5].
        if (count >= boundary.length + 4) {
            if (buffer[boundary.length + 2] == dashDashCrlf[0]) {
                return readPart(dashDashCrlf);
            } else {
                return readPart(crlf);
            }
        }
        return 0;
    }

    public boolean isFinished() {
        return bufferPosition == growthSize;
    }

    @Override
    public Buffer3 getBody() throws IOException {
        if (cachedBody == null) {
            cachedBody = source.peekBuffer(growthSize);
        }
        return cachedBody;
    }


    public final int readPart(byte[] postBoundary) {
        if (count >= boundary.length + 2 + postBoundary.length) {
            matchBytes(dashDash);
            matchBytes(boundary);
            matchBytes(postBoundary);
            eof = true;
            // The result is the number of buffered bytes left after the delimiter.
            return count - bufferPosition;
        } else {
            return 0;
        }
    }

    public final boolean matchBytes(byte[] bytes) {
        int index = 0;
        while (bufferPosition < count) {
            // A mismatch reports "Invalid boundary"; running out of buffered bytes before the end
            // returns false instead.
            if (buffer[bufferPosition++] != bytes[index++]) {
                IoExceptions2.throwIoException("Invalid boundary");
                return false;
            }
            if (index == bytes.length)
                return true;
        }
        return index == bytes.length;
    }


    public MultipartBoundaryReader(Context3 source, byte[] boundary) {
        this.source = source;
        this.boundary = boundary;
        // Room for the longest delimiter, "--" + boundary + "--\r\n": a 3-byte boundary gives 9.
        growthSize = boundary.length + 6;
    }
}

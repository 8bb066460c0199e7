/*
 * Classifies bytes written through it as type 1, 2 or 3. It counts printable and other bytes,
 * tracks line length and, when enabled, flags CR or LF that appear without their pair. getType
 * reads these counters, so call it after all writes.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Simple utility for detecting content type ascii/bin of written data
 * <p>
 * Simple approach counting binary/ascii bytes
 */
public class ContentTypeDetector extends OutputStream {

    public int otherBytes = 0;
    public int printableBytes = 0;
    public int lineLength = 0;
    public boolean lineTooLong = false;
    public boolean crlfIssue = false;
    public boolean checkCrlf = false;
    public int lastByte = 0;
    public int forcedType = 0;
    public boolean binaryMode;

    public ContentTypeDetector(boolean binaryMode, boolean isBinaryCon) {
        this.binaryMode = binaryMode;
        // CR/LF pairing is checked only when both constructor flags are true.
        checkCrlf = isBinaryCon && binaryMode;
    }

    public final void processByte(int b) {
        // Masking to 0..255 lets negative byte values from the array writes compare correctly with
        // '\r' and '\n'.
        b = b & 0xFF;

        if (checkCrlf) {
            // A CR not followed by LF, or an LF not preceded by CR, sets crlfIssue; "a\nb" is
            // flagged at the LF.
            if ((lastByte == '\r' && b != '\n') || (lastByte != '\r' && b == '\n')) {
                crlfIssue = true;
            }
        }

        if (b == '\r' || b == '\n') {
            lineLength = 0;

        } else {
            lineLength += 1;
            // A run of 999 bytes without CR or LF sets lineTooLong; exactly 998 does not.
            if (lineLength > 998) {
                lineTooLong = true;
            }
        }

        if (Encoding.isPrintable(b)) {
            printableBytes += 1;
            if (binaryMode) {
                forcedType = 3;
                Unreachable2.fail();
                return;
            }
        } else {
            otherBytes += 1;
        }

        lastByte = b;
    }

    public int getType() {
        if (forcedType != 0) {
            return forcedType;
        }

        if (crlfIssue) {
            return 3;
        }

        // With no printable bytes, the result depends only on whether some line passed 998 bytes.
        if (printableBytes == 0) {
            if (lineTooLong) {
                return 2;

            } else {
                return 1;
            }
        }

        // Ties go to 3: two printable and two other bytes return 3.
        if (otherBytes > printableBytes) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void write(int b) {
        processByte(b);
    }

    @Override
    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int pos, int len) {
        // len becomes the exclusive end index, so pos 2 with len 3 processes b[2] through b[4].
        len = pos + len;
        for (int np = pos; np < len; ++np) {
            processByte(b[np]);
        }
    }
}

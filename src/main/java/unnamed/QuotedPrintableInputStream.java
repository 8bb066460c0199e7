package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * QuotedPrintableInputStream decodes quoted-printable encoded bytes delivered by an input stream.
 * <p>
 * <pre>
 * QP Decoding Algorithm:
 *
 * 1) `=xx` is hex value xx
 * 2) `=` at then end of a line is a soft line break - ignore and join lines
 * 3) Spaces at end of line should not be transmitted, remove.
 * </pre>
 */

public class QuotedPrintableInputStream extends FilterInputStream {

    /**
     * Hex code received in encoded text.  If not hex, return directly.
     */
    public byte[] hexBuffer;

    /**
     * Number of spaces still to be returned before the next byte is read.
     */
    public int numSpaces;

    /**
     * QuotedPrintableInputStream takes the input stream and returns decoded bytes using read().
     *
     * @param in input data stream to be decoded.
     */
    public QuotedPrintableInputStream(InputStream in) {
        // Pushback capacity 2 is needed because an invalid "=XX" unreads both buffered bytes at
        // once.
        super(new PushbackInputStream(in, 2));
        hexBuffer = new byte[2];
        numSpaces = 0;
    }

    /**
     * Returns the number of bytes available from the underlying stream.
     *
     * @return  number of bytes available.
     * @throws IOException  when InputStream has been closed or throws an exception.
     */
    public int available() throws IOException {
        // Counts raw encoded bytes. Decoded output can be shorter, and spaces held in numSpaces
        // are not included.
        return in.available();
    }

    /**
     * mark and reset are not supported.  This method returns false.
     *
     * @return  false.
     */
    public boolean markSupported() {
        // Returns false. Decoding state lives in numSpaces and the pushback buffer, and mark/reset
        // would not restore either.
        return false;
    }

    /**
     * Read .  Performs the decoding.
     *
     * @return byteData - decoded data, one byte.  Individual bytes.
     * @throws IOException  when there is an I/O error.
     */
    public int read() throws IOException {
        int byteData, nextByteData, numSpacesDiff;

        /* Initialize byteData - keep track of current byte being processed */
        byteData = 0;

        /* Is there a space before the linefeed or carriage return to be removed? */
        if (numSpaces > 0) {
            /* Reduce # of spaces by 1.  Return a space. */
            numSpaces--;
            // Emits one of the spaces held back from an earlier run, without reading input.
            byteData = 0x20;
        }
        else {
            /* Get byte of data */
            byteData = in.read();

            /* Handle space character - remove trailing spaces from end of line.
             * Don't assume =XX has been converted until next step.
             */
            if (byteData == 0x20) {
                // Starts at -1 because this call returns the first space itself. For a run of n
                // spaces the loop leaves n - 1.
                numSpacesDiff = -1;

                /* Keep reading until byte is not 20 */
                while (byteData == 0x20) {
                    nextByteData = in.read();
                    byteData = nextByteData;
                    numSpacesDiff++;
                }

                /* Reach end of line afer reading n spaces? */
                if (byteData == 0x0d || byteData == 0x0a || byteData == -1) {
                    /* Set byte to linefeed, carriage return,
                     * or -1 (signals end of input buffer).
                     */
                    numSpaces = 0;
                }
                else {
                    /* The last byte read was not a space, replace it. */
                    ((PushbackInputStream) in).unread(byteData);
                    // Inside a line the run is kept. For "a   b", this call returns one space,
                    // numSpaces becomes 2, and 'b' is pushed back.
                    byteData = 0x20;
                    numSpaces = numSpacesDiff;
                }
            }
            else if (byteData == 0x3d) {
                /* Encoded byte is `=`.  Read next byte to determine what to do. */
                nextByteData = in.read();

                /* Found soft line break '='+newline, keep reading */
                if (nextByteData == 0x0a) {
                    /* Soft line break, ignore, read next */
                    byteData = read();
                }
                else if (nextByteData == 0x0d) {
                    // "=" CR is a soft break, with or without a following LF. A byte other than LF
                    // is pushed back and decoded next. Each soft break recurses into read() once.
                    nextByteData = in.read();

                    /* Is there a linefeed after carriage return?  If not, push it back. */
                    if (nextByteData != 0x0a && nextByteData != -1)
                        ((PushbackInputStream) in).unread(nextByteData);

                    /* Soft line break, ignore, read next */
                    byteData = read();
                }
                else if (nextByteData == -1) {
                    /* End of stream reached.  Return -1 for end of input. */
                    byteData = -1;
                }
                else {
                    /* Save two bytes of hex data in buffer. */
                    hexBuffer[0] = (byte) nextByteData;
                    int lastByteData = in.read();
                    hexBuffer[1] = (byte) lastByteData;
                    // On invalid hex, the bytes read are pushed back and the "=" itself is returned.
                    // For "=G1", read() yields "=", then "G", then "1".
                    try {
                        /* Value is hexadecimal `=XX`, convert XX to value. */
                        nextByteData = HexDecoder.parseHex(hexBuffer, 0, 2, 16);

                        /* One byte produced per hex pairs, return this as byte read. */
                        byteData = nextByteData;
                    } catch (NumberFormatException ex) {
                        /* Value not hex, push the bytes back and return the equal sign. */
                        ((PushbackInputStream) in).unread(hexBuffer, 0, lastByteData == -1 ? 1 : 2);
                    }
                }
            }
        }

        // -1 here means end of input. Every other value is a single decoded byte, 0 to 255.
        return byteData;
    }

    /**
     * Read into the specified byte array.  Calls read() to perform the byte array read.
     *
     * @param buffer the buffer that decoded data is stored in.
     * @param offset offset within the buffer to store the data.
     * @param count number of bytes to copy into the buffer.
     * @return  number of decoded bytes read, limited by count.
     * @throws IOException  when there is an I/O error.
     */
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int resultCount, byteData;

        resultCount = 0;
        byteData = 0;

        // A count of 0 returns 0 without reading.
        while (resultCount < count) {
            byteData = read();

            if (byteData != -1) {
                buffer[offset + resultCount] = (byte) byteData;
                resultCount++;
            }
            else if (resultCount != 0) {
                break;
            }
            else {
                return -1;
            }
        }

        return resultCount;
    }

    /**
     * Skips over and discards n bytes of data from this input stream.
     *
     * @param n The number of bytes to be skipped.
     * @return  The number of bytes skipped.
     * @throws IOException
     */
    public long skip(long n) throws IOException {
        // Counts decoded bytes, not source bytes, and stops early at end of input.
        int byteData;
        long skipBytes = 0;

        /* Skip n bytes */
        while (n-- > 0 && (byteData = read()) >= 0)
            skipBytes++;

        return skipBytes;
    }
}

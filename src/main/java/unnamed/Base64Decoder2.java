/*
 * Decodes a base64-style text into bytes written to an OutputStream, and returns how many bytes it
 * wrote. At construction the 64-entry ALPHABET is inverted into DECODE_TABLE, so each character
 * maps to its 6-bit index or to -1. decode trims trailing whitespace and streams every complete
 * group of four characters before the last four through a 54-byte buffer. It then hands those last
 * four to decodeTail, which handles padding. Whitespace between characters is skipped throughout
 * by skipWhitespace and isWhitespace.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Decoder2 implements StringDecoder {

    public final byte[] ALPHABET = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    public byte PAD = 61;
    /**
     * Indexed by character code. Entries stay -1 for characters outside ALPHABET, and every
     * validity check below detects bad input by a negative value.
     */
    public final byte[] DECODE_TABLE = new byte[128];

    public Base64Decoder2() {
        initDecodeTable();
    }

    /**
     * Must run before decode is used. It fills -1 first, so the index writes that follow overwrite
     * only the 64 alphabet slots, giving each a value from 0 to 63.
     */
    public void initDecodeTable() {
        int i;

        for (i = 0; i < this.DECODE_TABLE.length; ++i) {
            this.DECODE_TABLE[i] = -1;
        }

        for (i = 0; i < this.ALPHABET.length; ++i) {
            this.DECODE_TABLE[this.ALPHABET[i]] = (byte) i;
        }

    }

    /**
     * Returns the first position at or after index that is not whitespace, or length if none
     * remains before it.
     */
    public final int skipWhitespace(String encoded, int index, int length) {
        while (index < length && this.isWhitespace(encoded.charAt(index))) {
            ++index;
        }

        return index;
    }

    @Override
    public int decode(String encoded, OutputStream stream) throws IOException {
        // 54 bytes hold exactly 18 decoded groups of three, so the buffer fills exactly and is
        // flushed only when full.
        byte[] bufOut = new byte[54];
        int bufOutSize = 0;
        int decodedCount = 0;

        int endIndex;
        // The loop body is empty; the loop only moves endIndex back past trailing whitespace, and
        // an empty or all-whitespace string ends at 0 and returns 0.
        for (endIndex = encoded.length(); endIndex > 0 && this.isWhitespace(encoded.charAt(endIndex - 1)); --endIndex) {
        }

        if (endIndex == 0) {
            return 0;
        } else {
            // the last four non-whitespace characters are handled separately as the padded tail
            int finish = endIndex;

            // Walks finish back until four non-whitespace characters lie at or after it. With
            // twelve non-whitespace characters, eight are decoded by the loop below and four go to
            // decodeTail.
            for (int fullQuadCount = 0; finish > 0 && fullQuadCount != 4; --finish) {
                if (!this.isWhitespace(encoded.charAt(finish - 1))) {
                    ++fullQuadCount;
                }
            }

            int index;
            // Each pass reads four characters, skipping whitespace before each one, and stops at
            // finish, so the tail is never read here.
            for (index = this.skipWhitespace(encoded, 0, finish); index < finish; index = this.skipWhitespace(encoded, index, finish)) {
                byte b0 = this.DECODE_TABLE[encoded.charAt(index)];
                index = this.skipWhitespace(encoded, index + 1, finish);
                byte b1 = this.DECODE_TABLE[encoded.charAt(index)];
                index = this.skipWhitespace(encoded, index + 1, finish);
                byte b2 = this.DECODE_TABLE[encoded.charAt(index)];
                index = this.skipWhitespace(encoded, index + 1, finish);
                byte b3 = this.DECODE_TABLE[encoded.charAt(index++)];
                // Valid entries are 0 to 63, so the OR is negative only if some character mapped
                // to -1. If the error call returns, decode returns 0, and any groups already
                // flushed stay written.
                if ((b0 | b1 | b2 | b3) < 0) {
                    IoErrors.throwIoException("invalid characters encountered in base64 data");
                    return 0;
                }

                // Packs four 6-bit values into three bytes. For example, 19, 22, 5 and 46 give
                // 76|1 = 77, 352|1 = 353 and 320|46 = 366, and the (byte) cast keeps only the low
                // 8 bits, so the bytes are 77, 97 and 110.
                bufOut[bufOutSize++] = (byte) (b0 << 2 | b1 >> 4);
                bufOut[bufOutSize++] = (byte) (b1 << 4 | b2 >> 2);
                bufOut[bufOutSize++] = (byte) (b2 << 6 | b3);
                decodedCount += 3;
                if (bufOutSize == bufOut.length) {
                    stream.write(bufOut);
                    bufOutSize = 0;
                }
            }

            // Flushes the partly filled buffer before the tail bytes are written, so the output
            // stays in input order.
            if (bufOutSize > 0) {
                stream.write(bufOut, 0, bufOutSize);
            }

            // Locates the four remaining non-whitespace characters between index and endIndex.
            int tail1 = this.skipWhitespace(encoded, index, endIndex);
            int tail2 = this.skipWhitespace(encoded, tail1 + 1, endIndex);
            int tail3 = this.skipWhitespace(encoded, tail2 + 1, endIndex);
            int tail4 = this.skipWhitespace(encoded, tail3 + 1, endIndex);
            decodedCount += this.decodeTail(stream, encoded.charAt(tail1), encoded.charAt(tail2), encoded.charAt(tail3), encoded.charAt(tail4));
            return decodedCount;
        }
    }

    /**
     * Decodes the final four characters and returns the number of bytes written. PAD in both the
     * third and fourth position gives one byte, PAD only in the fourth gives two, and no PAD gives
     * three; PAD in the third position alone is rejected. OutputStream.write(int) keeps only the
     * low 8 bits, so the shifted sums need no cast.
     */
    public final int decodeTail(OutputStream stream, final char index1, final char index2, final char index3, final char index4) throws IOException {
        byte b0;
        byte b1;
        byte b2;
        byte b3;
        if (index3 == this.PAD) {
            if (index4 == this.PAD) {
                b0 = this.DECODE_TABLE[index1];
                b1 = this.DECODE_TABLE[index2];
                if ((b0 | b1) < 0) {
                    IoErrors.throwIoException("invalid characters encountered at end of base64 data");
                    return 0;
                } else {
                    stream.write(b0 << 2 | b1 >> 4);
                    return 1;
                }
            } else {
                IoErrors.throwIoException("invalid characters encountered at end of base64 data");
                return 0;
            }
        } else {
            b0 = this.DECODE_TABLE[index1];
            b1 = this.DECODE_TABLE[index2];
            b2 = this.DECODE_TABLE[index3];
            if (index4 == this.PAD) {
                if ((b0 | b1 | b2) < 0) {
                    IoErrors.throwIoException("invalid characters encountered at end of base64 data");
                    return 0;
                } else {
                    stream.write(b0 << 2 | b1 >> 4);
                    stream.write(b1 << 4 | b2 >> 2);
                    return 2;
                }
            } else {
                b3 = this.DECODE_TABLE[index4];
                if ((b0 | b1 | b2 | b3) < 0) {
                    IoErrors.throwIoException("invalid characters encountered at end of base64 data");
                    return 0;
                } else {
                    stream.write(b0 << 2 | b1 >> 4);
                    stream.write(b1 << 4 | b2 >> 2);
                    stream.write(b2 << 6 | b3);
                    return 3;
                }
            }
        }
    }

    /**
     * Only these four characters count as whitespace; any other character, control characters
     * included, is looked up in DECODE_TABLE.
     */
    public final boolean isWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }
}

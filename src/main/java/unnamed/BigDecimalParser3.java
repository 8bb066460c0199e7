/*
 * Parses a range of a CharSequence into a BigInteger, after reading an optional leading sign and
 * then choosing a path by radix. Decimal text of up to 18 digits is built up in a long in 8-digit
 * blocks, and longer decimal text goes to BigIntegerParser2. Hex text is packed into a big-endian
 * byte array, and other radixes use the BigInteger string constructor. In the decimal-chunk and
 * hex paths, bad characters are only noted in a flag, which is checked once after the loops.
 */
package unnamed;

import java.math.BigInteger;

public class BigDecimalParser3 extends HexDecoder {
    public BigInteger parseWithRadix(CharSequence str, int offset, int length, int radix) throws NumberFormatException {
        int endOffset = offset + length;
        try {
            // The check endOffset < offset catches a negative length and also an int overflow of
            // offset + length.
            if (offset < 0 || endOffset < offset || endOffset > str.length() || length > 1292782622) {
                throw new IllegalArgumentException("offset < 0 or length > str.length");
            }
            char firstChar = str.charAt(offset);
            boolean negate = firstChar == '-';
            int index;
            if (!negate && firstChar != '+') {
                index = offset;
            } else {
                index = offset + 1;
                // a sign must be followed by at least one character
                if (HexDecoder.findNonHex(str, index, endOffset) == '\0') {
                    throw new NumberFormatException("illegal syntax");
                }
            }
            // The radix 10 and 16 paths get only the digits after the sign and apply negate
            // themselves, while other radixes get the whole range with its sign, which the
            // BigInteger constructor accepts.
            if (radix == 10) {
                return parseDecimalChunks(str, index, endOffset, negate);
            } else if (radix == 16) {
                return parseHexChunks(str, index, endOffset, negate);
            } else {
                return new BigInteger(str.subSequence(offset, endOffset).toString(), radix);
            }
        } catch (ArithmeticException e) {
            NumberFormatException exceeded = new NumberFormatException("value exceeds limits");
            exceeded.initCause(e);
            throw exceeded;
        }
    }

    public final BigInteger parseDecimalChunks(CharSequence str, int start, int end, boolean negative) throws NumberFormatException {
        int length = end - start;
        // Any value of 18 decimal digits is below 10^18 and fits in a long; more digits could
        // overflow it.
        if (length > 18) {
            return parseLargeDecimal(str, start, end, negative);
        }
        // leading (length % 8) digits first, then whole blocks of eight
        int index = start + (length & 7);
        long value = DigitChunkParser.chunkValue(str, start, index);
        // A negative chunk result marks a non-digit. For example, 11 digits parse 3 leading
        // digits, then value * 100000000 plus one 8-digit block.
        boolean isDigitsValid = value >= 0L;
        while (index < end) {
            int chunk = DigitChunkParser.chunk8(str, index);
            isDigitsValid &= chunk >= 0;
            value = value * 100000000L + chunk;
            index += 8;
        }
        if (isDigitsValid) {
            return BigInteger.valueOf(negative ? -value : value);
        }
        throw new NumberFormatException("illegal syntax");
    }

    public final BigInteger parseLargeDecimal(CharSequence str, int start, int end, boolean negative) throws NumberFormatException {
        // Leading zeros are dropped first, so the size cap counts only significant digits.
        int digitsStart = skipLeadingZeros(str, start, end);
        if (end - digitsStart > 646456993) {
            throw new NumberFormatException("value exceeds limits");
        }
        BigInteger result = BigIntegerParser2.parseDivideAndConquer(str, digitsStart, end, Pow5Table.buildTable(digitsStart, end));
        return negative ? result.negate() : result;
    }

    public final BigInteger parseHexChunks(CharSequence str, int start, int end, boolean negative) throws NumberFormatException {
        int pos = skipLeadingZeros(str, start, end);
        int length = end - pos;
        // An empty or all-zero digit run gives zero.
        if (length <= 0) {
            return BigInteger.ZERO;
        }
        if (length > 536870912) {
            throw new NumberFormatException("value exceeds limits");
        }
        // mag[0] stays zero so the bytes are read as a non-negative magnitude
        byte[] mag = new byte[((length + 1) >> 1) + 1];
        int index;
        boolean valid;
        // For an odd length, the first digit fills its own byte so the rest can pair up; 13 digits
        // need 7 bytes plus the zero byte, 8 in all.
        if ((length & 1) != 0) {
            int digit = HexDecoder.hexValue(str.charAt(pos));
            mag[1] = (byte) digit;
            index = 2;
            valid = digit >= 0;
            pos++;
        } else {
            index = 1;
            valid = true;
        }
        // The remaining count is even, so masking with 7 leaves 0, 2, 4 or 6 digits for pairs and
        // a multiple of 8 for the chunks; with 13 digits, two pairs fill mag[2..3] and one chunk
        // fills mag[4..7].
        int pairsEnd = ((end - pos) & 7) + pos;
        while (pos < pairsEnd) {
            int high = HexDecoder.hexValue(str.charAt(pos));
            int low = HexDecoder.hexValue(str.charAt(pos + 1));
            mag[index] = (byte) ((high << 4) | low);
            valid &= low >= 0 && high >= 0;
            pos += 2;
            index++;
        }
        while (pos < end) {
            long chunk = DigitChunkParser.hexChunk8(str, pos);
            // The low 32 bits are written even when the chunk is negative, and the flag rejects
            // that result afterwards.
            DigitChunkParser.writeIntBigEndian(mag, index, (int) chunk);
            valid &= chunk >= 0L;
            pos += 8;
            index += 4;
        }
        if (!valid) {
            throw new NumberFormatException("illegal syntax");
        }
        BigInteger result = new BigInteger(mag);
        return negative ? result.negate() : result;
    }

    public final int skipLeadingZeros(CharSequence str, int start, int end) {
        // Returns end when every character in the range is '0'.
        while (start < end && str.charAt(start) == '0') {
            start++;
        }
        return start;
    }
}

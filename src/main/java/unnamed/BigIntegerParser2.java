/*
 * Parses a signed integer held in a slice of a CharSequence into a BigInteger. parse checks the
 * slice bounds, steps past one leading sign and picks a path by radix: radix 10 goes to
 * parseSmall, which computes up to 18 digits in a long and hands longer input to parseLarge; radix
 * 16 goes to parseHex, which packs digits into a byte array; any other radix goes to the
 * BigInteger string constructor. Digit errors are gathered in a flag and thrown as
 * NumberFormatException after the loops, and an ArithmeticException is rethrown as
 * NumberFormatException.
 */
package unnamed;

import java.math.BigInteger;

/**
 * {@link BigInteger} parser with dedicated paths for radix 10 and radix 16.
 */
public class BigIntegerParser2 extends ParserBase {
    public final BigInteger parseSmall(CharSequence value, int startPos,
                                  int endPos, boolean isNegative) {
        int count = endPos - startPos;
        // Up to 18 decimal digits always fit in a positive long (at most 999,999,999,999,999,999),
        // so longer input, leading zeros included, takes the BigInteger path.
        if (count > 18) {
            return this.parseLarge(value, startPos, endPos, isNegative);
        }
        int off = startPos;
        // The first count & 7 digits are parsed alone so the rest splits evenly into 8-digit
        // blocks; for 13 digits that is 5 digits, then one block.
        startPos += count & 7;

        long unsigned = (long)DigitParser.parseDigits(value, off, startPos);
        // Here errorFlag 1 means no error; a negative digit result clears it, and once cleared it
        // stays cleared.
        int errorFlag = unsigned >= 0l ? 1 : 0;

        while (startPos < endPos) {
            int block = DigitParser.parse8Digits(value, startPos);
            errorFlag &= (block >= 0) ? 1 : 0;
            // Each block shifts the running total by eight decimal places; 12345 followed by
            // 67890123 gives 1234567890123.
            unsigned = 1_0000_0000l * unsigned + block;
            startPos += 8;
        }
        if (errorFlag == 0) {
            throw new NumberFormatException("illegal syntax");
        }
        long signed = isNegative ? -unsigned : unsigned;
        return BigInteger.valueOf(signed);
    }

    public final BigInteger parseHex(CharSequence val, int off, int end, boolean isNegative) {
        off = this.skipLeadingZeros(val, off, end);
        int digitCount = end - off;
        // A range that is empty or all zeros gives zero, and the negative sign is dropped.
        if (digitCount <= 0) {
            return BigInteger.ZERO;
        }
        if (digitCount > 0x20000000) {
            throw new NumberFormatException("value exceeds limits");
        }
        // Unlike parseSmall, errorFlag here becomes 1 on a bad digit.
        int errorFlag = 0;
        // One byte for every two digits, rounded up, plus a leading byte left at zero so the
        // two's-complement BigInteger(byte[]) constructor reads a non-negative value; 13 digits
        // give 7 + 1 = 8 bytes.
        byte[] dst = new byte[(((digitCount + 1) >> 1)) + 1];
        int dstOff = 1;
        int curVal;

        // An odd digit count puts the first digit in a byte by itself, leaving an even remainder
        // so the pairs below line up with byte boundaries.
        if ((digitCount & 1) != 0) {
            curVal = ParserBase.digitValue(val.charAt(off));
            dst[dstOff++] = (byte) curVal;
            errorFlag = (curVal < 0) ? 1 : 0;
            ++off;
        }
        // Digit pairs first, until the rest can be read in blocks of 8 digits.
        int pairEnd = ((end - off) & 7) + off;
        // For 13 digits the remainder after the odd digit is 12, and 12 & 7 = 4, so two pairs run
        // here and then one 8-digit block.
        while (off < pairEnd) {
            char v0 = val.charAt(off++);
            char v1 = val.charAt(off++);
            int d0 = ParserBase.digitValue(v0);
            int d1 = ParserBase.digitValue(v1);
            dst[dstOff++] = (byte)((d0 << 4) | d1);
            errorFlag |= (d0 < 0 || d1 < 0) ? 1 : 0;
        }
        while (off < end) {
            long block = DigitParser.parseLong8(val, off);
            // The low 32 bits of the block hold its 8 hex digits and are written as 4 bytes.
            DigitParser.writeInt(dst, dstOff, (int)block);
            errorFlag |= (block < 0) ? 1 : 0;
            off += 8;
            dstOff += 4;
        }
        if (errorFlag != 0) {
            throw new NumberFormatException("illegal syntax");
        }
        BigInteger out = new BigInteger(dst);
        return isNegative ? out.negate() : out;
    }

    /**
     * Estimated upper bound for the number of decimal digits when the input string has no
     * redundant leading zeroes. Calculated as {@code ceil(Integer.MAX_VALUE * log10(2))}.
     */
    static final int LIMIT_DIGIT_COUNT = 646_456_993;

    public final BigInteger parseLarge(CharSequence value, int startPos, int endPos, boolean isNegative) {
        startPos = this.skipLeadingZeros(value, startPos, endPos);
        // The limit is checked after leading zeros are dropped, so zero padding does not count
        // against it.
        if (endPos - startPos > LIMIT_DIGIT_COUNT) {
            throw new NumberFormatException("value exceeds limits");
        }
        PowerOfTenTable table = PowerOfTenTable.buildTable(startPos, endPos);
        BigInteger val = BigIntegerParser.parseRange(value, startPos, endPos, table);
        if (isNegative) {
            return val.negate();
        }
        return val;
    }

    public final int skipLeadingZeros(CharSequence value, int startPos, int endPos) {
        while (startPos < endPos && value.charAt(startPos) == '0') {
            ++startPos;
        }
        return startPos;
    }

    public BigInteger parse(CharSequence value, int offset, int count, int radix) {
        try {
            // offset + count < offset catches int overflow of the end index.
            if (offset < 0 || offset + count < offset || offset + count > value.length()
                    || count > 1292782622) {
                throw new IllegalArgumentException("offset < 0 or length > str.length");
            }
            char plusSign = value.charAt(offset);
            int startPos;
            boolean isNegative = plusSign == '-';

            // Only the sign is skipped; nextChar returning 0 after it is treated as a sign with no
            // digits.
            if (isNegative || plusSign == '+') {
                int off = offset + 1;
                char c = ParserBase.nextChar(value, off, offset + count);
                if (c == 0) {
                    throw new NumberFormatException("illegal syntax");
                }
                startPos = off;
            } else {
                startPos = offset;
            }
            switch (radix) {
                case 10:
                    return this.parseSmall(value, startPos, offset + count, isNegative);
                case 16:
                    return this.parseHex(value, startPos, offset + count, isNegative);
                default:
                    // This path passes the original slice, sign included, to BigInteger, which
                    // parses the sign itself.
                    return new BigInteger(value.subSequence(offset, offset + count).toString(), radix);
            }
        } catch (ArithmeticException e) {
            // The ArithmeticException is kept as the cause so callers only need to handle
            // NumberFormatException.
            NumberFormatException error = new NumberFormatException("value exceeds limits");
            error.initCause(e);
            throw error;
        }
    }
}

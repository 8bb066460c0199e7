/*
 * Parses decimal text with an optional sign, fraction and exponent from a range of a CharSequence
 * into a BigDecimal. In parseDecimal, inputs of 32 or more characters go to parseSlow. Shorter
 * ones build the digits into a long and finish with scaleByPowerOfTen when there are at most 18
 * digits, or with buildBigDecimal otherwise. parseSlow does not build digits itself: it records
 * where the integer and fraction digit runs start and end, computes the exponent, and hands those
 * bounds to buildBigDecimal, which turns each run into a BigInteger and joins them.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.NavigableMap;

public final class BigDecimalParser extends HexDecoder {

    /**
     * Works by index bookkeeping. intStart..intEnd are the integer digits after leading zeros, and
     * fracStart..fracEnd are the fraction digits after leading zeros. exponent starts at minus the
     * number of characters after the point. E.g. "12.340e2": intEnd=2, the fraction ends at 6,
     * exponent = 2-6+1 = -3, the exponent part adds 2 to give -1, and fracEnd is moved to the 'e'
     * at 6.
     */
    public BigDecimal parseSlow(CharSequence cs, int off, int len) {
        if (len > 1292782635) {
            throw new NumberFormatException("illegal syntax");
        }
        int off_len = off + len;
        char sign = safeCharAt(cs, off, off_len);
        boolean is_negative = false;
        if (sign == '-') {
            is_negative = true;
        }
        if (is_negative || sign == '+') {
            sign = safeCharAt(cs, off + 1, off_len);
            if (sign == 0) {
                throw new NumberFormatException("illegal syntax");
            }
            // From here on off points past an explicit sign, so the later fracEnd - off test
            // measures only the unsigned text.
            off++;
        }
        int index = off;
        // leading zeros of the integer part, eight at a time where possible
        while (index < off_len - 8 && DigitScanner.isEightZeros(cs, index)) {
            index += 8;
        }
        while (index < off_len && cs.charAt(index) == '0') {
            index++;
        }
        int intStart = index;
        while (index < off_len - 8 && DigitScanner.isEightDigits(cs, index)) {
            index += 8;
        }
        // sign is reused to hold the character the loop stopped on; when that is a non-digit it
        // decides below whether a point or an exponent follows.
        while (index < off_len && DigitScanner.isDigit(sign = cs.charAt(index))) {
            index++;
        }
        int intEnd = index;
        int fracStart = -1;
        int fracEnd = -1;
        // Zeros right after the point move fracStart but still count toward exponent, because
        // exponent is taken from intEnd, not from fracStart.
        if (sign == '.') {
            index++;
            while (index < off_len - 8 && DigitScanner.isEightZeros(cs, index)) {
                index += 8;
            }
            while (index < off_len && cs.charAt(index) == '0') {
                index++;
            }
            fracStart = index;
            while (index < off_len - 8 && DigitScanner.isEightDigits(cs, index)) {
                index += 8;
            }
            while (index < off_len && DigitScanner.isDigit(sign = cs.charAt(index))) {
                index++;
            }
            fracEnd = index;
        }
        int digitCnt;
        long exponent;
        // Without a point, the fraction bounds collapse onto intEnd, so the fraction is empty and
        // the exponent starts at 0.
        if (fracEnd < 0) {
            fracEnd = intEnd;
            fracStart = fracEnd;
            digitCnt = intEnd - intStart;
            exponent = 0;
        } else {
            // With no significant integer digits, only digits from fracStart count. Otherwise the
            // count runs from intStart to fracEnd minus one for the point, so zeros after the
            // point are included: "1.05" gives 4-0-1 = 3.
            if (intStart == intEnd) {
                digitCnt = fracEnd - fracStart;
            } else {
                digitCnt = fracEnd - intStart - 1;
            }
            exponent = intEnd - fracEnd + 1;
        }
        boolean syntaxError;
        // exponent marker 'e' or 'E'
        if ((sign | ' ') == 101) {
            // The test above ORs in ' ' (0x20), which turns 'E' into 'e', code 101. fracEnd is
            // moved to the marker so the fraction run handed to buildBigDecimal stops before it;
            // without an exponent it becomes off_len.
            fracEnd = index;
            index++;
            char sign2 = safeCharAt(cs, index, off_len);
            boolean is_exp_negative = false;
            if (sign2 == '-') {
                is_exp_negative = true;
            }
            if (is_exp_negative || sign2 == '+') {
                index++;
                sign2 = safeCharAt(cs, index, off_len);
            }
            // The error is only recorded. The do-while still runs once on a non-digit, but that
            // value never reaches a result because the final check throws.
            syntaxError = !DigitScanner.isDigit(sign2);
            long current = 0;
            do {
                // Accumulation stops once current reaches Integer.MAX_VALUE, while the remaining
                // digits are still consumed. Because current is below that bound before each step,
                // current*10+9 cannot overflow a long.
                if (current < Integer.MAX_VALUE) {
                    current = ((current * 10) + sign2) - 48;
                }
                index++;
                sign2 = safeCharAt(cs, index, off_len);
            } while (DigitScanner.isDigit(sign2));
            exponent += is_exp_negative ? -current : current;
        } else {
            fracEnd = off_len;
            syntaxError = false;
        }
        // Leftover characters are rejected, and fracEnd - off == 0 rejects an empty mantissa such
        // as a bare "e5". exponent is kept above Integer.MIN_VALUE so that negating it as the
        // BigDecimal scale cannot overflow.
        if (syntaxError || index < off_len) {
            throw new NumberFormatException("illegal syntax");
        } else if (fracEnd - off == 0) {
            throw new NumberFormatException("illegal syntax");
        } else if (exponent <= Integer.MIN_VALUE || exponent > Integer.MAX_VALUE || digitCnt > 1292782621) {
            throw new NumberFormatException("value exceeds limits");
        } else {
            return buildBigDecimal(cs, intStart, intEnd, fracStart, fracEnd, is_negative, (int) exponent);
        }
    }

    /**
     * scale is really the decimal exponent: the result is the unscaled value times ten to that
     * power. For this reason it is passed to the constructor negated.
     */
    public final BigDecimal buildBigDecimal(CharSequence cs, int intStart, int intEnd, int fracStart, int fracEnd, boolean is_negative, int scale) {
        BigInteger unscaledVal;
        // fracLen counts every character after the point, including zeros skipped before
        // fracStart, while fraclen counts only from fracStart. For "1.05", intEnd=1, fracStart=3
        // and fracEnd=4 give fracLen=2 and fraclen=1. A negative fracLen (no point, so fracEnd
        // sits at intEnd) skips the fraction.
        int fracLen = (fracEnd - intEnd) - 1;
        int fraclen = fracEnd - fracStart;
        int intLen = intEnd - intStart;
        NavigableMap<Integer, BigInteger> poweringMap = null;
        // Runs longer than 400 digits first get a table from Pow5Table, filled for that digit
        // range; shorter runs parse with null. A table created here is reused for the fraction and
        // for lookupPow5.
        if (intLen <= 0) {
            unscaledVal = BigInteger.ZERO;
        } else if (intLen > 400) {
            poweringMap = Pow5Table.createBaseTable();
            Pow5Table.fillTable(poweringMap, intStart, intEnd);
            unscaledVal = BigIntegerParser2.parseDivideAndConquer(cs, intStart, intEnd, poweringMap);
        } else {
            unscaledVal = BigIntegerParser2.parseDivideAndConquer(cs, intStart, intEnd, null);
        }
        if (fracLen > 0) {
            BigInteger fracPart;
            if (fraclen > 400) {
                if (poweringMap == null) {
                    poweringMap = Pow5Table.createBaseTable();
                }
                Pow5Table.fillTable(poweringMap, fracStart, fracEnd);
                fracPart = BigIntegerParser2.parseDivideAndConquer(cs, fracStart, fracEnd, poweringMap);
            } else {
                fracPart = BigIntegerParser2.parseDivideAndConquer(cs, fracStart, fracEnd, null);
            }
            // With a zero integer part, the fraction value alone is the unscaled value. Otherwise
            // the integer value is multiplied by the value lookupPow5 gives for fracLen, and
            // fracPart is added, so the integer digits sit in front of all fracLen fraction
            // positions: for "1.05", 1 and 5 combine to 105.
            if (unscaledVal.signum() == 0) {
                unscaledVal = fracPart;
            } else {
                unscaledVal = BigMath.multiply(unscaledVal, Pow5Table.lookupPow5(poweringMap, fracLen)).add(fracPart);
            }
        }
        // The sign is applied once, after all digits are combined. E.g. unscaled 105 with exponent
        // -2 becomes BigDecimal(105, 2), which is 1.05.
        return new BigDecimal(is_negative ? unscaledVal.negate() : unscaledVal, -scale);
    }

    public BigDecimal parseDecimal(CharSequence cs, int off, int len) {
        try {
            // Shorter inputs take the fast path below, which builds the digits in a long.
            if (len >= 32) {
                return parseSlow(cs, off, len);
            }
            int offLen = off + len;
            char sign = safeCharAt(cs, off, offLen);
            boolean isNegative = false;
            if (sign == '-') {
                isNegative = true;
            }
            if (isNegative || sign == '+') {
                sign = safeCharAt(cs, off + 1, offLen);
                if (sign == 0) {
                    throw new NumberFormatException("illegal syntax");
                }
                off++;
            }
            int pointIndex = -1;
            int index = off;
            boolean syntaxErr = false;
            long significand = 0;
            // Integer digits are added one at a time. At the first '.', the fraction is read in
            // blocks of four and single digits resume afterwards. The loop ends on the first other
            // non-digit, which stays in sign.
            for (; index < offLen; index++) {
                sign = cs.charAt(index);
                if (!DigitScanner.isDigit(sign)) {
                    if (sign == '.') {
                        // A second point only sets the error flag; scanning continues and the
                        // input is rejected at the end.
                        syntaxErr |= pointIndex >= 0;
                        // fraction digits, four at a time where possible
                        int fracIndex;
                        // The block fracIndex+1..fracIndex+4 must lie below offLen, and a negative
                        // fourDigitValue ends block reading. fracIndex is left on the last
                        // character consumed, so the continue's index++ lands on the first unread
                        // one.
                        for (fracIndex = index; fracIndex < offLen - 4; fracIndex += 4) {
                            int digits = DigitScanner.fourDigitValue(cs, fracIndex + 1);
                            if (digits < 0) {
                                break;
                            }
                            significand = (significand * 10000) + digits;
                        }
                        pointIndex = index;
                        index = fracIndex;
                        continue;
                    }
                    break;
                }
                significand = (significand * 10) + sign - 48;
            }
            // digitCnt counts every digit, including leading zeros, with the point removed below.
            // For "1.25": pointIndex=1 and index=4, so exponent = 1-4+1 = -2 and digitCnt = 3.
            int digitCnt = index - off;
            long exponent;
            if (pointIndex < 0) {
                // With no point, pointIndex marks the end of the digits, so buildBigDecimal later
                // sees a fracLen of -1 and an empty fraction.
                pointIndex = index;
                exponent = 0;
            } else {
                digitCnt--;
                exponent = pointIndex - index + 1;
            }
            int significandEnd;
            // exponent marker 'e' or 'E'
            if ((sign | ' ') == 101) {
                // Same case-folding test as in parseSlow. significandEnd marks where the digits
                // stop and is passed to buildBigDecimal as fracEnd.
                significandEnd = index;
                index++;
                char sign2 = safeCharAt(cs, index, offLen);
                boolean is_exp_negative = false;
                if (sign2 == '-') {
                    is_exp_negative = true;
                }
                if (is_exp_negative || sign2 == '+') {
                    index++;
                    sign2 = safeCharAt(cs, index, offLen);
                }
                syntaxErr |= !DigitScanner.isDigit(sign2);
                long current = 0;
                do {
                    if (current < Integer.MAX_VALUE) {
                        current = ((current * 10) + sign2) - 48;
                    }
                    index++;
                    sign2 = safeCharAt(cs, index, offLen);
                } while (DigitScanner.isDigit(sign2));
                exponent += is_exp_negative ? -current : current;
            } else {
                significandEnd = offLen;
            }
            // digitCnt == 0 rejects input that has a sign, point or exponent but no digits.
            if (syntaxErr || index < offLen || digitCnt == 0 || digitCnt > 1292782621) {
                throw new NumberFormatException("illegal syntax");
            } else if (exponent <= Integer.MIN_VALUE || exponent > Integer.MAX_VALUE) {
                throw new NumberFormatException("value exceeds limits");
            } else if (digitCnt <= 18) {
                return new BigDecimal(isNegative ? -significand : significand).scaleByPowerOfTen((int) exponent);
            } else {
                return buildBigDecimal(cs, off, pointIndex, pointIndex + 1, significandEnd, isNegative, (int) exponent);
            }
        } catch (ArithmeticException e) {
            // Any ArithmeticException raised in the try, including those from parseSlow,
            // scaleByPowerOfTen or buildBigDecimal, is reported as this NumberFormatException with
            // the original as its cause.
            NumberFormatException nfe = new NumberFormatException("value exceeds limits");
            nfe.initCause(e);
            throw nfe;
        }
    }
}

/*
 * Parses a decimal number from a CharSequence range into a BigDecimal: an optional sign, digits
 * with an optional point, and an optional e or E exponent with its own optional sign. parse
 * handles ranges under 32 chars by accumulating digits in a long and hands longer ranges to
 * parseSlow. Both throw NumberFormatException on malformed input. When the digits cannot be held
 * in a long, both pass the boundary indices they found to buildDecimal. That method parses the
 * integer and fraction runs as BigIntegers, joins them and uses the negated exponent as the scale.
 * A 0 from charOrZero is treated as end of input.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.NavigableMap;

public final class DecimalParser extends ParserBase {

    /**
     * Scans the range in phases (sign, leading zeros, integer digits, point, fraction zeros and
     * digits, exponent), taking 8-char blocks while a full block fits. It records boundary indices
     * instead of values and leaves the arithmetic to buildDecimal. For "001.50" it finds
     * intStartIndex 2, pointIndex 3, fractionStartIndex 4 and end 6, giving digitCount 3 and
     * exponent -2.
     */
    public BigDecimal parseSlow(CharSequence sequence, int pos, int len) {

        int limit;
        int end;
        char currentChar;
        // Ranges longer than this limit are rejected before any index arithmetic on pos + len.
        if (len > 1292782635) {
            throw new NumberFormatException("illegal syntax");
        }

        end = pos + len;
        currentChar = charOrZero(sequence, pos, end);
        // Only '-' sets isNegative; a '+' is skipped and has no other effect.
        boolean isNegative = (currentChar == '-');
        if (isNegative || currentChar == '+') {
            pos++;
            currentChar = charOrZero(sequence, pos, end);
            if (currentChar == 0) { // Reject a lone sign.
                throw new NumberFormatException("illegal syntax");
            }
        }

        int index = pos;

        // Leading zero digits of the integer part.
        limit = end - 8;
        // limit is end - 8, so index < limit guarantees a whole 8-char block inside the range.
        // Zeros are skipped a block at a time, then one at a time, which leaves intStartIndex on
        // the first significant char.
        while (index < limit && DigitParser.isAllZero(sequence, index)) {
            index += 8;
        }
        while (index < end && sequence.charAt(index) == '0') {
            index++;
        }
        int intStartIndex = index;

        // Integer part.
        while (index < limit && DigitParser.isEightDigits(sequence, index)) {
            index += 8;
        }
        // currentChar keeps the last char examined, and the point and exponent tests below read
        // it.
        while (index < end && DigitParser.isDigit(currentChar = sequence.charAt(index))) {
            index++;
        }

        int pointIndex, fractionStartIndex;
        if (currentChar == '.') {
            pointIndex = index;
            // Leading zero digits of the fraction part.
            index++;
            while (index < limit && DigitParser.isAllZero(sequence, index)) {
                index += 8;
            }
            while (index < end && sequence.charAt(index) == '0') {
                index++;
            }
            fractionStartIndex = index; // Significant fraction digits start after leading zeros.
            // Fraction part.
            while (index < limit && DigitParser.isEightDigits(sequence, index)) {
                index += 8;
            }
            while (index < end && DigitParser.isDigit(currentChar = sequence.charAt(index))) {
                index++;
            }
        } else {
            pointIndex = -1; // Indicates the absence of the fraction part.
            fractionStartIndex = -1;
        }

        int digitCount;
        long exponent;
        // Without a point, the fraction start and pointIndex both move to the end of the digits,
        // so buildDecimal sees no fraction.
        if (pointIndex < 0) {
            digitCount = index - intStartIndex;
            fractionStartIndex = index; // Makes the fraction part empty.
            pointIndex = fractionStartIndex;
            exponent = 0;
        } else {
            // If the integer part has no significant digits, only fraction digits after their
            // leading zeros count. Otherwise the count runs from the first significant integer
            // digit to index, minus one for the point.
            digitCount = intStartIndex == pointIndex ? index - fractionStartIndex : index - intStartIndex - 1;
            // The exponent is minus the number of fraction digits, leading zeros included. For
            // "1.25": pointIndex 1, index 4, exponent -2.
            exponent = pointIndex - index + 1;
        }

        int expStartIndex;
        boolean overlapStartedDigits;
        // OR-ing 0x20 maps 'E' to 'e', so both cases match.
        if ((currentChar | 0x20) == 'e') {
            boolean expSign = false;
            // limit is reused here as the cursor over the exponent chars; index still marks where
            // the mantissa ended.
            limit = index + 1;
            currentChar = charOrZero(sequence, limit, end);
            if (currentChar == '-') {
                expSign = true;
            }
            if (expSign || currentChar == '+') {
                limit++;
                currentChar = charOrZero(sequence, limit, end);
            }

            // Invalid if no digits after the exponent mark, or if there is a sign but no digits.
            overlapStartedDigits = !DigitParser.isDigit(currentChar);
            long e = 0;
            do {
                // Once e passes Integer.MAX_VALUE it stops growing while the remaining digits are
                // still consumed. The long therefore cannot overflow, and the range check below
                // rejects the value.
                if (e < Integer.MAX_VALUE) {
                    e = e * 10 + currentChar - '0';
                }
                currentChar = charOrZero(sequence, ++limit, end);
            } while (DigitParser.isDigit(currentChar));

            exponent += (expSign) ? -e : e;
            // expStartIndex marks where the mantissa digits end, and buildDecimal treats it as the
            // end of the fraction.
            expStartIndex = index;
            index = limit;
        } else {
            expStartIndex = end;
            overlapStartedDigits = false;
        }

        // Invalid if the exponent is malformed, or if there are remaining chars.
        if (overlapStartedDigits || index < end) {
            throw new NumberFormatException("illegal syntax");
        }

        // Invalid if nothing precedes the exponent mark.
        if (expStartIndex - pos == 0) {
            throw new NumberFormatException("illegal syntax");
        }

        // The long exponent and its negation, the scale, must fit in an int before it is cast.
        if (exponent <= Integer.MIN_VALUE || exponent > Integer.MAX_VALUE || digitCount > 1292782621) {
            throw new NumberFormatException("value exceeds limits");
        }

        // The point index goes in buildDecimal's second slot and the mantissa end in its fourth;
        // buildDecimal reads them in that sense.
        return buildDecimal(sequence, intStartIndex, pointIndex, fractionStartIndex, expStartIndex, isNegative, (int) exponent);
    }

    /**
     * By its callers, the second index is where the integer digits end (the point, or the mantissa
     * end if there is none), and the fourth is where the mantissa digits end. For "1.05" with
     * start 0, 1, 3 and 4, it parses 1 and 5, computes 1 * 10^2 + 5 = 105, and returns 105 with
     * scale 2.
     */
    public final BigDecimal buildDecimal(CharSequence sequence, int start, int intStartIndex, int fractionStartIndex, int pointIndex, boolean isNegative, int exponent) {
        NavigableMap<Integer, BigInteger> powerOfTenCache = null;

        // fractionLength counts every digit after the point, leading zeros included, and fixes the
        // power of ten applied to the integer part. The second length only spans the run parsed
        // from fractionStartIndex. Without a point, fractionLength comes out as -1.
        int fractionLength = pointIndex - intStartIndex - 1;
        int fractionWithZerosLength = pointIndex - fractionStartIndex;
        int intLength = intStartIndex - start;
        BigInteger powerOfTen;
        BigInteger result;
        if (intLength > 0) {
            // Segments above 400 digits get a power-of-ten table filled for their range and passed
            // to parseRange. Shorter ones pass null.
            if (intLength > 400) {
                // For big integers use powers of ten cache.
                powerOfTenCache = PowerOfTenTable.initialTable();
                PowerOfTenTable.fillTable(powerOfTenCache, start, intStartIndex);
                result = BigIntegerParser.parseRange(sequence, start, intStartIndex, powerOfTenCache);
            } else {
                // For smaller numbers use digit by digit algorithm.
                result = BigIntegerParser.parseRange(sequence, start, intStartIndex, null);
            }
        } else {
            // No integer part as "0.xyz".
            result = BigInteger.ZERO;
        }
        if (fractionLength > 0) {
            BigInteger fractionValue;
            if (fractionWithZerosLength > 400) {
                // For big numbers use powers of ten cache.
                if (powerOfTenCache == null) {
                    powerOfTenCache = PowerOfTenTable.initialTable();
                }
                PowerOfTenTable.fillTable(powerOfTenCache, fractionStartIndex, pointIndex);
                fractionValue = BigIntegerParser.parseRange(sequence, fractionStartIndex, pointIndex, powerOfTenCache);

            } else {
                fractionValue = BigIntegerParser.parseRange(sequence, fractionStartIndex, pointIndex, null);
            }
            // Calculate a full value from integer and fraction parts before making a decimal.
            if (result.signum() == 0) {
                // The same as adding fractionValue to integerPart.
                result = fractionValue;
            } else {
                // The integer part is shifted left by fractionLength decimal places before the
                // fraction value is added. Skipped zeros such as the 0 in "1.05" are still counted
                // in that shift.
                powerOfTen = PowerOfTenTable.computePower(powerOfTenCache, fractionLength);
                result = BigIntMath.multiply(result, powerOfTen).add(fractionValue);
            }
        }
        if (isNegative) {
            result = result.negate();
        }

        // The unscaled value carries every digit, so the scale is just the negated exponent.
        return new BigDecimal(result, -exponent);
    }

    /**
     * Fast path: for ranges under 32 chars it folds the digits into a long while scanning. It
     * builds the result directly when at most 18 digits were seen, and otherwise calls
     * buildDecimal. Any ArithmeticException raised while building the result, including from
     * parseSlow, surfaces as NumberFormatException.
     */
    public BigDecimal parse(CharSequence sequence, int start, int len) {
        try {
            // Long inputs take the slow path.
            if (len >= 32) {
                return parseSlow(sequence, start, len);
            }

            int end = len + start;
            char currentChar = charOrZero(sequence, start, end);
            boolean isNegative = (currentChar == '-');
            int pos = start;

            if (isNegative || currentChar == '+') {
                pos++;
                currentChar = charOrZero(sequence, pos, end);
                if (currentChar == 0) // Reject a lone sign.
                {
                    throw new NumberFormatException("illegal syntax");
                }
            }

            boolean overlapStartedDigits = false;
            int pointPos = -1;
            // digitsValue can wrap when more than 18 digits are read, but it is then discarded and
            // buildDecimal parses the digits again from the text.
            long digitsValue = 0;
            int i = pos;

            for (; i < end; ++i) {
                currentChar = sequence.charAt(i);
                if (DigitParser.isDigit(currentChar)) {
                    digitsValue = digitsValue * 10 + currentChar - '0';
                } else if (currentChar == '.') {
                    // A second point makes the input invalid.
                    overlapStartedDigits |= pointPos >= 0;

                    // Consume the following digits four at a time.
                    int lim;
                    // lim < end - 4 keeps lim + 1 to lim + 4 inside the range. A negative
                    // parse4Digits result ends block reading, and any remaining digits go through
                    // the per-char loop.
                    for (lim = i; lim < end - 4; lim += 4) {
                        int c = DigitParser.parse4Digits(sequence, lim + 1);

                        if (c < 0) {
                            break;
                        }

                        digitsValue = digitsValue * 10000L + c;
                    }
                    pointPos = i;
                    // Setting i to lim lets the loop's ++i resume right after the last digit
                    // consumed in blocks.
                    i = lim;
                } else {
                    break;
                }
            }

            int digitCount = i - pos;
            long exponent;
            if (pointPos < 0) { // No point met.
                pointPos = i;
                exponent = 0;
            } else {
                // The point was counted by i - pos but is not a digit.
                digitCount--;
                exponent = pointPos - i + 1;
            }

            boolean expSign = false;
            int expStartIndex = end;
            if ((currentChar | 0x20) == 'e') {
                expStartIndex = i;
                currentChar = charOrZero(sequence, i + 1, end);
                if (currentChar == '-') {
                    expSign = true;
                }
                // Steps over the e and, if present, its sign, so i lands on the first exponent
                // digit.
                i += expSign || currentChar == '+' ? 2 : 1;
                currentChar = charOrZero(sequence, i, end);

                overlapStartedDigits |= !DigitParser.isDigit(currentChar);
                long exp = 0;
                do {
                    // As in parseSlow, exp is capped near Integer.MAX_VALUE so the long never
                    // overflows, and the range check rejects such exponents.
                    if (exp < Integer.MAX_VALUE) {
                        exp = exp * 10 + (currentChar - '0');
                    }
                    currentChar = charOrZero(sequence, ++i, end);
                } while (DigitParser.isDigit(currentChar));

                exponent += expSign ? -exp : exp;
            }

            // Invalid if no digits, too many digits, or if there are remaining chars.
            if (overlapStartedDigits || i < end || digitCount == 0 || digitCount > 1292782621) {
                throw new NumberFormatException("illegal syntax");
            }

            // Integer.MIN_VALUE is excluded because buildDecimal negates the exponent to form the
            // scale.
            if (exponent <= Integer.MIN_VALUE || exponent > Integer.MAX_VALUE) {
                throw new NumberFormatException("value exceeds limits");
            }

            // Any 18-digit value fits in a long, since 10^18 - 1 < Long.MAX_VALUE. For "-1.5":
            // digitsValue 15, exponent -1, result -15 scaled to -1.5.
            if (digitCount <= 18) {
                BigDecimal resultSimple = new BigDecimal(isNegative ? -digitsValue : digitsValue);
                return resultSimple.scaleByPowerOfTen((int) exponent);
            } else {
                // Leading zeros are part of the run that starts at pos, which leaves the value
                // unchanged.
                return buildDecimal(sequence, pos, pointPos, pointPos + 1, expStartIndex, isNegative, (int) exponent);
            }
        } catch (ArithmeticException e) {
            // The original exception is kept as the cause.
            NumberFormatException exceeded = new NumberFormatException("value exceeds limits");
            exceeded.initCause(e);
            throw exceeded;
        }
    }
}

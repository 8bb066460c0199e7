/*
 * Parses a character range into a floating-point value encoded as a long, leaving the final
 * encoding to subclasses. parseFloat skips leading whitespace and reads an optional sign. It then
 * sends the text to parseSpecial for NaN or Infinity, to parseHex after a 0x prefix, or to
 * parseDecimal. The two number parsers collect significand digits, the place of one point and an
 * optional exponent, and throw NumberFormatException on malformed or trailing text. They then pass
 * the significand, exponent and precision flags to buildDecimalResult or buildHexResult. When
 * there are more digits than a long holds, only the leading ones are re-read and the result is
 * marked inexact.
 */
package unnamed;

public abstract class FloatingPointParser extends FloatingPointParserBase {
    /**
     * Every char at or below the space code point counts as whitespace, control characters
     * included; returns e when the rest of the range is blank.
     */
    public static int skipWhitespace(CharSequence str, int i, int e) {
        while (i < e && str.charAt(i) <= ' ') i++;
        return i;
    }

    /**
     * Accepts only exact-case "NaN" or "Infinity" followed solely by whitespace; "nan", "Inf" or
     * any other word throws. The sign is ignored for NaN.
     */
    public final long parseSpecial(CharSequence str, int i, int e, boolean negative) {
        char c = str.charAt(i);
        if (c == 'N') {
            if (i + 2 < e
                    && str.charAt(i + 1) == 'a'
                    && str.charAt(i + 2) == 'N'
                    && skipWhitespace(str, i + 3, e) == e) {
                return nan();
            }
        } else {
            if (i + 7 < e
                    && c == 'I'
                    && str.charAt(i + 1) == 'n'
                    && str.charAt(i + 2) == 'f'
                    && str.charAt(i + 3) == 'i'
                    && str.charAt(i + 4) == 'n'
                    && str.charAt(i + 5) == 'i'
                    && str.charAt(i + 6) == 't'
                    && str.charAt(i + 7) == 'y'
                    && skipWhitespace(str, i + 8, e) == e) {
                return negative ? negativeInfinity() : positiveInfinity();
            }
        }
        throw new NumberFormatException("illegal syntax");
    }

    public abstract long negativeInfinity();

    public abstract long positiveInfinity();

    public abstract long buildDecimalResult(
            CharSequence str, int off, int end, boolean negative,
            long significand, int exponent, boolean inexact, int exponentDelta);

    /**
     * i points past any consumed leading '0', while off stays the start of the whole range for the
     * result builder. leadingZero lets a bare "0" or "0." pass with no digits counted.
     */
    public final long parseDecimal(
            CharSequence str, int i, int off, int e, boolean negative, boolean leadingZero) {
        long significand = 0;
        int pointIndex = -1;
        int index = i;
        char c = 0;
        boolean illegal = false;
        while (index < e) {
            c = str.charAt(index);
            if (DigitParser.isDigit(c)) {
                // Every digit is accumulated even beyond 19 digits, where the long wraps; that
                // value is discarded and rebuilt below whenever digitCount exceeds 19.
                significand = 10 * significand + (c - '0');
            } else if (c == '.') {
                // A second point is only recorded; the throw is deferred to the single syntax
                // check below.
                illegal |= pointIndex >= 0;
                pointIndex = index;
            } else {
                break;
            }
            index++;
        }
        int digitCount;
        int exponent;
        // The point itself is not counted, and the exponent is minus the number of digits after
        // it: for "12.345", exponent is 2-6+1 = -3 and digitCount is 5.
        if (pointIndex < 0) {
            digitCount = index - i;
            pointIndex = index;
            exponent = 0;
        } else {
            exponent = pointIndex - index + 1;
            digitCount = index - i - 1;
        }
        int p;
        int expNumber;
        // OR-ing with the space bit lowercases an ASCII letter, so this matches both 'e' and 'E'.
        if ((c | (char) ' ') == 'e') {
            p = index + 1;
            c = CharLookup.charAtOrNul(str, p, e);
            boolean neg = c == '-';
            if (neg || c == '+') {
                p++;
                c = CharLookup.charAtOrNul(str, p, e);
            }
            // At least one digit must follow the marker and optional sign.
            illegal |= !DigitParser.isDigit(c);
            expNumber = 0;
            do {
                // Accumulation stops once the magnitude reaches 1024, but digits are still
                // consumed, so the int cannot overflow: "1e99999" stops at 9999.
                if (expNumber < 1024) {
                    expNumber = 10 * expNumber + (c - '0');
                }
                p++;
                c = CharLookup.charAtOrNul(str, p, e);
            }
            while (DigitParser.isDigit(c));
            if (neg) {
                expNumber = -expNumber;
            }
            exponent += expNumber;
        } else {
            p = index;
            expNumber = 0;
        }
        // One Java-style float or double suffix letter may precede trailing whitespace.
        if (c == 'd' | c == 'D' | c == 'f' | c == 'F') {
            p++;
        }
        p = skipWhitespace(str, p, e);
        // One check covers every syntax error: a repeated point, a missing exponent digit,
        // leftover non-whitespace, or no digits at all unless a leading zero was consumed.
        if (illegal | p < e | !leadingZero & digitCount == 0) {
            throw new NumberFormatException("illegal syntax");
        }
        boolean inexact = false;
        int exponentDelta = 0;
        // too many digits: re-read the leading ones into the significand
        if (digitCount > 19) {
            // Digits are appended only while the significand is below 10^18 unsigned, so it keeps
            // at most 19 digits and stays under 2^64. The first digit it cannot take sets inexact.
            int skipped = 0;
            significand = 0;
            while (i < index) {
                c = str.charAt(i);
                if (c == '.') {
                    skipped++;
                } else if (Long.compareUnsigned(significand, 1000_000_000_000_000_000L) < 0) {
                    significand = 10 * significand + (c - '0');
                } else {
                    inexact = true;
                    break;
                }
                i++;
            }
            // Gives the power of ten for the truncated significand: for 25 plain digits, 19 are
            // kept and exponentDelta is 25-19+0 = 6 plus the written exponent.
            exponentDelta = pointIndex - i + skipped + expNumber;
        }
        return buildDecimalResult(str, off, e, negative, significand, exponent, inexact, exponentDelta);
    }

    public abstract long buildHexResult(
            CharSequence str, int off, int end, boolean negative,
            long significand, int exponent, boolean inexact, int exponentDelta);

    public final long parseHex(CharSequence str, int i, int off, int e, boolean negative) {
        long significand = 0;
        int pointIndex = -1;
        int index = i;
        char c = 0;
        boolean illegal = false;
        search:
        while (index < e) {
            c = str.charAt(index);
            // A non-negative lookup is a digit value shifted in four bits at a time; -4 marks the
            // point, and any other negative value ends the number.
            int m = CharLookup.digitValue(c);
            if (m >= 0) {
                significand = (significand << 4) | m;
            } else if (m == -4) { // decimal point
                illegal |= pointIndex >= 0;
                int p;
                // After the point, digits are taken eight at a time while parseLong8 returns a
                // non-negative value, shifting 32 bits per group. p < e - 8 keeps chars p+1
                // through p+8 in range. index is left on the last consumed char, so the index++
                // below steps past it.
                for (p = index; p < e - 8; p += 8) {
                    long value = DigitParser.parseLong8(str, p + 1);
                    if (value < 0) {
                        break;
                    }
                    significand = (significand << 32) + value;
                }
                pointIndex = index;
                index = p;
            } else {
                break search;
            }
            index++;
        }
        int digitCount;
        int exponent;
        if (pointIndex < 0) {
            digitCount = index - i;
            pointIndex = index;
            exponent = 0;
        } else {
            // Each digit after the point lowers the binary exponent by four: after "0x", "1.8p0"
            // gives (1-3+1)<<2 = -4, and significand 0x18 times 2^-4 is 1.5.
            exponent = Math.min(pointIndex - index + 1, 1024) << 2;
            digitCount = index - i - 1;
        }
        // Unlike decimal input, hex input must carry a binary 'p' exponent; its absence is
        // rejected below.
        boolean hasExponent = (c | (char) ' ') == 'p';
        int p;
        int expNumber;
        if (hasExponent) {
            p = index + 1;
            c = CharLookup.charAtOrNul(str, p, e);
            boolean neg = c == '-';
            if (neg || c == '+') {
                p++;
                c = CharLookup.charAtOrNul(str, p, e);
            }
            illegal |= !DigitParser.isDigit(c);
            expNumber = 0;
            do {
                if (expNumber < 1024) {
                    expNumber = 10 * expNumber + (c - '0');
                }
                p++;
                c = CharLookup.charAtOrNul(str, p, e);
            }
            while (DigitParser.isDigit(c));
            if (neg) {
                expNumber = -expNumber;
            }
            exponent += expNumber;
        } else {
            p = index;
            expNumber = 0;
        }
        if (c == 'd' | c == 'D' | c == 'f' | c == 'F') {
            p++;
        }
        p = skipWhitespace(str, p, e);
        if (illegal | p < e | digitCount == 0 | !hasExponent) {
            throw new NumberFormatException("illegal syntax");
        }
        boolean inexact = false;
        int skipped = 0;
        // too many digits: re-read the leading ones into the significand
        if (digitCount > 16) {
            significand = 0;
            while (i < index) {
                int m = CharLookup.digitValue(str.charAt(i));
                if (m >= 0) {
                    if (Long.compareUnsigned(significand, 1000_000_000_000_000_000L) >= 0) {
                        inexact = true;
                        break;
                    }
                    significand = (significand << 4) | m;
                } else {
                    skipped++;
                }
                i++;
            }
            p = i;
        }
        return buildHexResult(str, off, e, negative, significand, exponent, inexact,
                (pointIndex - p + skipped << 2) + expNumber);
    }

    public final long parseFloat(CharSequence str, int off, int len) {
        int e = off + len;
        // e >= off also catches off + len overflowing to a negative int.
        if (off >= 0 && e >= off && e <= str.length() && len <= 2147483643) {
            int i = skipWhitespace(str, off, e);
            if (i == e) {
                throw new NumberFormatException("illegal syntax");
            }
            char c = str.charAt(i);
            boolean negative = c == '-';
            if (negative || c == '+') {
                i++;
                c = CharLookup.charAtOrNul(str, i, e);
                // A sign with no following character, or with a NUL, is rejected here.
                if (c == '\0') {
                    throw new NumberFormatException("illegal syntax");
                }
            }
            // Every char from 'I' upward, lowercase letters included, goes to parseSpecial; digits
            // and '.' sort below 'I' and fall through.
            if (c >= 'I') {
                return parseSpecial(str, i, e, negative);
            }
            boolean leadingZero = c == '0';
            // A leading '0' is consumed here and reported through leadingZero; "0x" or "0X"
            // instead hands the text after the prefix to parseHex.
            if (leadingZero) {
                char x = CharLookup.charAtOrNul(str, i + 1, e);
                if (x == 'x' | x == 'X') {
                    return parseHex(str, i + 2, off, e, negative);
                }
                i++;
            }
            return parseDecimal(str, i, off, e, negative, leadingZero);
        }
        ArgumentChecks.fail("offset < 0 or length > str.length");
        return 0L;
    }

    public abstract long nan();
}

/*
 * Formats a long as an unsigned value in any radix from 2 to 36, and provides unsigned comparison
 * and division. Non-negative values use Long.toString. Negative values, which stand for numbers of
 * 2^63 or more, are built digit by digit from the end of a 64-character buffer.
 */
package unnamed;

public final class UnsignedLongMath {
    public static String toUnsignedString(long x) {
        return toUnsignedStringRadix(x, 10);
    }

    public static String toUnsignedStringRadix(long x, int radix) {
        Preconditions3.checkArgument((radix >= 2)
                && radix <= 36, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", radix);

        if (x == 0L) {
            return "0";
        }

        if (x > 0L) {
            return Long.toString(x, radix);
        }

        int pos = 64;
        // 64 characters fit the longest result: base 2 of a value with the top bit set.
        char[] buf = new char[64];

        int mask = radix - 1;
        // radix & (radix - 1) is 0 only for powers of two, for example 16 & 15 is 0 but 10 & 9 is
        // 8.
        if ((radix & mask) == 0) {
            // Power-of-two radix: take digits by masking and shifting
            int shift = Integer.numberOfTrailingZeros(radix);
            do {
                pos--;
                buf[pos] = Character.forDigit(((int) x) & mask, radix);
                // The unsigned shift brings in zeros, so the loop ends after at most 64 / shift
                // digits.
                x >>>= shift;
            } while (x != 0L);
        } else {
            long quotient;
            if ((radix & 1) == 0) {
                // For an even radix, halving both sides with unsigned shifts gives the same
                // quotient, for example floor(floor(x / 2) / 5) equals floor(x / 10) for radix 10.
                quotient = (x >>> 1) / (radix >>> 1);
            } else {
                quotient = divide(x, radix);
            }
            long radixLong = radix;
            // After this first unsigned division the quotient fits in a positive long, so the
            // remaining digits use plain / and %.
            buf[63] = Character.forDigit((int) (x - (quotient * radixLong)), radix);
            pos = 63;
            for (; quotient > 0L; quotient /= radixLong) {
                pos--;
                buf[pos] = Character.forDigit((int) (quotient % radixLong), radix);
            }
        }

        return new String(buf, pos, 64 - pos);
    }

    public static int compare(long a, long b) {
        // XOR with the sign bit maps unsigned order onto signed order, for example 0 becomes
        // Long.MIN_VALUE and -1 becomes Long.MAX_VALUE.
        return LongComparisons.compare(flipSign(a), flipSign(b));
    }

    public static long divide(long dividend, long divisor) {
        // A divisor with the top bit set is at least 2^63, so the quotient can only be 0 or 1.
        if (divisor < 0L) {
            if (compare(dividend, divisor) < 0) {
                return 0L;
            } else {
                return 1L;
            }
        } else if (dividend >= 0L) {
            return (dividend) / divisor;
        } else {
            // Halving, dividing and doubling gives a quotient at most one short. The remainder
            // comparison adds that one back.
            long quotient = (dividend >>> 1) / divisor << 1;
            long rem = dividend - (quotient * divisor);
            int i = compare(rem, divisor);
            return quotient + (i < 0 ? 0 : 1);
        }
    }

    public static long flipSign(long value) {
        return value ^ Long.MIN_VALUE;
    }
}

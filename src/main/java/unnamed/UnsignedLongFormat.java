/*
 * Formats a long as an unsigned number in radix 2 to 36, and offers unsigned compare and divide.
 * Zero and non-negative values use plain Long.toString. Negative values, meaning 2^63 or more as
 * unsigned, are written into a 64-character buffer from the right. compareUnsigned flips sign bits
 * so that signed Longs.compare orders values as unsigned. divideUnsigned avoids overflow by
 * halving the dividend.
 */
package unnamed;

public final class UnsignedLongFormat {
    public static String toUnsignedString(long l) {
        return toUnsignedStringRadix(l, 10);
    }

    public static String toUnsignedStringRadix(long x, int radix) {
        com.google.common.base.Preconditions.checkArgument(radix >= 2 && radix <= 36, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", radix);
        if (x == 0) {
            return "0";
        }
        // Zero has already returned, so this branch sees only negative values, whose top bit is
        // set.
        if (x <= 0) {
            // 64 characters fit the longest case, radix 2 with all 64 bits.
            char[] digits = new char[64];
            int start = digits.length;
            int mask = radix - 1;
            // A power-of-two radix takes digits by masking and unsigned shifting. For example,
            // radix 16 uses mask 15 and shift 4, and -1 becomes sixteen 'f' digits.
            if ((radix & mask) == 0) {
                int shift = Integer.numberOfTrailingZeros(radix);
                do {
                    start--;
                    digits[start] = Character.forDigit(((int) x) & mask, radix);
                    x >>>= shift;
                } while (x != 0);
            } else {
                long quotient = x;
                // For an even radix, halving both x and radix gives the same floor quotient as
                // unsigned x / radix, without unsigned division.
                if ((radix & 1) != 0) {
                    quotient = divideUnsigned(x, radix);
                } else {
                    quotient = (x >>> 1) / (radix >>> 1);
                }
                // The quotient is the exact floor, so this remainder lies in [0, radix). For
                // example, x = -1 (2^64 - 1) and radix 10 give quotient 1844674407370955161 and
                // remainder 5.
                long remainder = x - (quotient * radix);
                int pos = start - 1;
                digits[pos] = Character.forDigit((int) remainder, radix);
                // Because the radix is at least 3 here, the first quotient is below 2^63 and thus
                // non-negative, so ordinary signed % and / produce the remaining digits.
                while (quotient > 0) {
                    pos--;
                    digits[pos] = Character.forDigit((int) (quotient % radix), radix);
                    quotient /= radix;
                }
                start = pos;
            }
            return new String(digits, start, digits.length - start);
        }
        return Long.toString(x, radix);
    }

    /**
     * For example, compareUnsigned(1, -1) is negative, because -1 is the largest unsigned value.
     */
    public static int compareUnsigned(long a, long b) {
        return com.google.common.primitives.Longs.compare(flipSign(a), flipSign(b));
    }

    // Flips the sign bit so that signed comparison orders values as unsigned.
    public static long flipSign(long value) {
        return 0x8000000000000000L ^ value;
    }

    public static long divideUnsigned(long dividend, long divisor) {
        // A divisor of 2^63 or more as unsigned fits into any dividend at most once, so the
        // quotient is 0 or 1.
        if (divisor < 0) {
            if (compareUnsigned(dividend, divisor) < 0) {
                return 0L;
            }
            return 1L;
        }
        if (dividend >= 0) {
            return dividend / divisor;
        }
        // Halving the dividend keeps it non-negative; the doubled quotient is then at most 1
        // short. For example, dividend -1 and divisor 3 give 6148914691236517204 with remainder 3,
        // which adds 1 to give 6148914691236517205.
        long quotient = ((dividend >>> 1) / divisor) << 1;
        long remainder = dividend - (quotient * divisor);
        return quotient + (compareUnsigned(remainder, divisor) >= 0 ? 1 : 0);
    }
}

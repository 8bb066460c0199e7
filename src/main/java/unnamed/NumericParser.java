/*
 * Parses a whole string as a signed Integer or Long in a given radix, returning null instead of
 * throwing for empty text, a lone sign, any invalid digit or overflow. Both methods build the
 * value as a negative number, because the negative range reaches one further than the positive
 * one, and flip its sign at the end unless a minus was read.
 */
package unnamed;

public class NumericParser extends FloatParser {
    public static Integer toIntOrNull(String text) {
        return toIntOrNull(text, 10);
    }

    public static final Integer toIntOrNull(String text, int radix) {
        CharUtils.checkRadix(radix);
        int length = text.length();
        if (length == 0) {
            return null;
        }

        int start = 0;
        boolean isNegative = false;
        char first = text.charAt(0);
        // Positive input may reach at most Integer.MAX_VALUE, held negated; a leading minus widens
        // the bound to MIN_VALUE.
        int limit = -2147483647;
        // Any character below '0' is treated as a possible sign; only '+' and '-' are accepted,
        // and a sign with no digits after it is rejected.
        if (first < '0') {
            if (length == 1) {
                return null;
            }

            start = 1;
            if (first != '+') {
                if (first != '-') {
                    return null;
                }

                isNegative = true;
                limit = Integer.MIN_VALUE;
            }
        }

        // -Integer.MAX_VALUE / 36; narrowed to the real radix the first time it is reached
        int limitBeforeMul = -59652323;
        int result = 0;
        for (; start < length; ++start) {
            int digit = CharUtils.digitValue(text.charAt(start), radix);
            if (digit < 0) {
                return null;
            }

            // limit / radix is computed only once the accumulator first drops below the coarse
            // bound; dropping below the narrowed bound means the multiply would overflow. Example:
            // radix 10 gives -214748364, so an accumulator of -214748365 returns null before
            // multiplying.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }

                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }

            result *= radix;
            // Rejects a digit that would push past limit; e.g. "2147483648" reaches -2147483640,
            // and 8 would pass -2147483647, so it returns null, while "-2147483648" fits
            // MIN_VALUE.
            if (result < limit + digit) {
                return null;
            }

            result -= digit;
        }

        // Negation cannot overflow, since a positive parse never goes below -Integer.MAX_VALUE.
        return isNegative ? result : -result;
    }

    public static Long toLongOrNull(String text) {
        return toLongOrNull(text, 10);
    }

    /**
     * Same algorithm as the Integer version, with long bounds.
     */
    public static final Long toLongOrNull(String text, int radix) {
        CharUtils.checkRadix(radix);
        int length = text.length();
        if (length == 0) {
            return null;
        }

        int start = 0;
        boolean isNegative = false;
        char first = text.charAt(0);
        long limit = -9223372036854775807L;
        if (first < '0') {
            if (length == 1) {
                return null;
            }

            start = 1;
            if (first != '+') {
                if (first != '-') {
                    return null;
                }

                isNegative = true;
                limit = Long.MIN_VALUE;
            }
        }

        // -Long.MAX_VALUE / 36; narrowed to the real radix the first time it is reached
        long limitBeforeMul = -256204778801521550L;
        long result = 0L;
        for (; start < length; ++start) {
            int digit = CharUtils.digitValue(text.charAt(start), radix);
            if (digit < 0) {
                return null;
            }

            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }

                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }

            result *= radix;
            // "9223372036854775808" fails here on its last digit, while the same digits after '-'
            // give Long.MIN_VALUE.
            if (result < limit + digit) {
                return null;
            }

            result -= digit;
        }

        return isNegative ? result : -result;
    }
}

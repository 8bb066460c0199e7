package unnamed;

import android.util.SparseIntArray;

import kotlin.text.StringsKt;

public final class ChineseNumerals {

    /**
     * Maps a character to the digit 0 to 9 that it stands for; parseMixedNumber looks it up with
     * -1 as the miss value.
     */
    public static final SparseIntArray digitChars;

    /**
     * Maps a character to a unit character's code point, which parseMixedNumber appends in place
     * of the key so that later steps see only the canonical units.
     */
    public static final SparseIntArray unitChars;

    static {
        SparseIntArray d = new SparseIntArray();
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 0);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 1);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 2);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 3);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 4);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 5);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 6);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 7);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 8);
        }
        for (int i = 0; i < "".length(); i++) {
            d.put("".charAt(i), 9);
        }
        digitChars = d;

        // Values are the code points of the unit characters \u5341, \u767e, \u5343, \u4e07 and \u4ebf.
        SparseIntArray u = new SparseIntArray();
        for (int i = 0; i < "".length(); i++) {
            u.put("".charAt(i), 21313);
        }
        for (int i = 0; i < "".length(); i++) {
            u.put("".charAt(i), 30334);
        }
        for (int i = 0; i < "".length(); i++) {
            u.put("".charAt(i), 21315);
        }
        for (int i = 0; i < "".length(); i++) {
            u.put("".charAt(i), 19975);
        }
        for (int i = 0; i < "".length(); i++) {
            u.put("".charAt(i), 20159);
        }
        unitChars = u;
    }

    /**
     * Returns null when comparator is absent or is found only at index 0; otherwise only the text
     * before its last occurrence is scanned, and vLength is the length of that prefix.
     */
    public static final Version3 parseMixedNumber(Version3.Companion companion, String input, String comparator) {
        int sepIndex = StringsKt.lastIndexOf(input, comparator, StringsKt.getLastIndex(input), false);
        int vLength = sepIndex > 0 ? sepIndex : -1;

        if (vLength == -1) {
            return null;
        }

        StringBuilder buffer = new StringBuilder(Math.min(vLength, 64));
        int dotCount = 0;

        for (int r = 0; r < vLength; ++r) {
            char c = input.charAt(r);

            // Character.digit accepts any Unicode decimal digit and appends its value, 0 to 9.
            int v2 = Character.digit(c, 10);
            if (v2 >= 0) {
                buffer.append(v2);
                continue;
            }

            v2 = digitChars.get(c, -1);
            if (v2 != -1) {
                buffer.append(v2);
                continue;
            }

            v2 = unitChars.get(c, -1);
            if (v2 != -1) {
                buffer.append((char) v2);
                continue;
            }

            // Characters that no branch accepts are skipped without failing the parse; a second
            // separator accepted by this check makes the whole result null.
            if (StringsKt.contains("", c, false)) {
                buffer.append('.');
                if (++dotCount > 1) return null;
            }
        }

        return ChineseNumerals.createResult(buffer, dotCount, vLength);
    }

    public static final Version3 createResult(
            StringBuilder collectedChars,
            int dotCount,
            int vLength
    ) {
        // Returns null for an empty buffer or for more than one dot, whichever method calls it.
        if (collectedChars.length() == 0 || dotCount > 1) return null;

        // With no dot the whole buffer is the major part and minor is 0; a buffer of 12.3 instead
        // has dotIndex 2, major text 12 and minor text 3.
        if (dotCount == 0) {
            Integer major = parseNumeralSegment(collectedChars);
            if (major == null) return null;

            return new Version3(major, 0, vLength);
        }

        int dotIndex = StringsKt.indexOf(collectedChars, '.', 0, false);
        // A dot in the first or last position would leave one side empty, so that case returns
        // null.
        if (dotIndex <= 0 || dotIndex >= collectedChars.length() - 1) return null;

        CharSequence majorPart = collectedChars.substring(0, dotIndex);
        String minorPart = collectedChars.substring(dotIndex + 1);

        if (majorPart.length() == 0 || minorPart.length() == 0) return null;

        Integer major = parseNumeralSegment(majorPart);
        if (major == null) return null;

        Integer minor = parseNumeralSegment(minorPart);
        if (minor == null) return null;

        return new Version3(major, minor, vLength);
    }

    public static final Integer parseChineseInteger(String input) {
        if (input.length() == 0) return null;

        long result = 0L;
        String remaining = input;

        int yiIndex = StringsKt.indexOf(input, '\u4ebf', 0, false);
        if (yiIndex >= 0) {
            if (yiIndex == 0) return null;
            if (StringsKt.indexOf(input, '\u4ebf', yiIndex + 1, false) >= 0) return null;

            Long yiValue = parseDigits(input.substring(0, yiIndex), true);
            if (yiValue == null) return null;

            Long yiProduct = safeMultiply(yiValue, 100000000L);
            if (yiProduct == null) return null;

            result += yiProduct;
            remaining = input.substring(yiIndex + 1);
        }

        int wanIndex = StringsKt.indexOf(remaining, '\u4e07', 0, false);
        if (wanIndex >= 0) {
            if (wanIndex == 0) return null;
            if (StringsKt.indexOf(remaining, '\u4e07', wanIndex + 1, false) >= 0) return null;

            Long wanValue = parseDigits(remaining.substring(0, wanIndex), false);
            if (wanValue == null) return null;

            Long wanProduct = safeMultiply(wanValue, 10000L);
            if (wanProduct == null) return null;

            Long newResult = safeAdd(result, wanProduct);
            if (newResult == null) return null;

            result = newResult;
            remaining = remaining.substring(wanIndex + 1);
        }

        if (remaining.length() > 0) {
            Long remainder = parseDigits(remaining, false);
            if (remainder == null) return null;

            Long newResult = safeAdd(result, remainder);
            if (newResult == null) return null;

            result = newResult;
        }

        // Sums are kept in a long so that the int range is checked once at the end; any value
        // above Integer.MAX_VALUE gives null.
        if (result > Integer.MAX_VALUE) return null;

        return (int) result;
    }

    /**
     * Any of the five unit characters sends the whole segment to parseChineseInteger; otherwise
     * NumberParser2 parses it.
     */
    public static final Integer parseNumeralSegment(CharSequence segment) {
        for (int index = 0; index < segment.length(); index++) {
            char c = segment.charAt(index);

            if (c == '\u5341' || c == '\u767e' || c == '\u5343' || c == '\u4e07'
                    || c == '\u4ebf') {
                return parseChineseInteger(segment.toString());
            }
        }

        return NumberParser2.parseInt(segment.toString());
    }

    public static final Long parseDigits(String input, boolean base10K) {
        if (input.length() == 0) return null;

        long total = 0L;
        long current = 0L;
        boolean hasDigit = false;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);

            Integer digit = DecimalDigitParser.parseDecimalDigit(c);
            if (digit != null) {
                // Tests current*10 + digit against Long.MAX_VALUE without computing it, by
                // checking current <= (MAX - digit) / 10.
                if (current > (Long.MAX_VALUE - digit) / 10) {
                    return null;
                }
                current = current * 10 + digit;
                hasDigit = true;
                continue;
            }

            long multiplier;
            switch (c) {
                case '\u5341':
                    multiplier = 10L;
                    break;
                case '\u767e':
                    multiplier = 100L;
                    break;
                case '\u5343':
                    multiplier = 1000L;
                    break;
                case '\u4e07':
                    if (!base10K) return null;
                    multiplier = 10000L;
                    break;
                default:
                    return null;
            }
            // A unit without a preceding digit counts as one of that unit.
            if (!hasDigit) current = 1L;

            Long product = safeMultiply(current, multiplier);
            if (product == null) return null;

            Long newTotal = safeAdd(total, product);
            if (newTotal == null) return null;

            total = newTotal;
            current = 0L;
            hasDigit = false;
        }

        return safeAdd(total, current);
    }

    /**
     * Returns null when a times a positive b would exceed Long.MAX_VALUE; a b of 0 skips the
     * division and the product is 0.
     */
    public static final Long safeMultiply(long a, long b) {
        if (b != 0L && a > Long.MAX_VALUE / b) return null;
        return a * b;
    }

    /**
     * Returns null when a + b would exceed Long.MAX_VALUE, tested as a > MAX - b so the sum is
     * never formed first; safeAdd(Long.MAX_VALUE, 1) returns null.
     */
    public static final Long safeAdd(long a, long b) {
        if (a > Long.MAX_VALUE - b) return null;
        return a + b;
    }
}

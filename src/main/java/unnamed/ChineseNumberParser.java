/*
 * Converts text made of numeral and unit characters into integer values, checking for overflow at
 * each step. parseFractionWithSeparator first rewrites the text before a separator into a buffer
 * of ASCII digits, canonical unit characters and dots. buildFraction then splits that buffer at
 * one dot and passes each side to parseIntegerText. Text containing a unit character goes to
 * parseChineseNumber, which splits at the units worth 100000000 and 10000 and sums the pieces that
 * parseChineseDigits reads. Failures inside this class come back as null rather than as
 * exceptions.
 */
package unnamed;

import android.util.SparseIntArray;
import kotlin.text.StringsKt;

/**
 * Parses numbers written with Chinese numerals and unit characters.
 */
public final class ChineseNumberParser {
    // Numeral characters mapped to their digit value.
    public static final SparseIntArray digitMap;
    // Unit character variants mapped to the canonical unit character.
    public static final SparseIntArray unitMap;

    /**
     * Builds a Version from normalised text and its dot count. With no dot, the whole text becomes
     * the first value and the second is 0. With one dot, each side is parsed on its own, so "3.5"
     * splits into "3" and "5". Empty text, a count above one, or a side that fails to parse gives
     * null.
     */
    public static final Version buildFraction(StringBuilder intPart, int fractionPart, int suffix) {
        if (intPart.length() == 0 || fractionPart > 1) {
            return null;
        }
        if (fractionPart == 0) {
            Integer whole = parseIntegerText(intPart);
            if (whole == null) {
                return null;
            }
            return new Version(whole, 0, suffix);
        }
        int dotIndex = StringsKt.indexOf(intPart, '.', 0, false);
        // A result of -1 is caught here too, for a count of one with no '.' in the buffer. A dot
        // at the very start or end is also rejected, because one side would be empty.
        if (dotIndex <= 0 || dotIndex >= intPart.length() - 1) {
            return null;
        }
        CharSequence integerText = intPart.substring(0, dotIndex);
        CharSequence fractionText = intPart.substring(dotIndex + 1);
        if (integerText.length() == 0 || fractionText.length() == 0) {
            return null;
        }
        Integer integerValue = parseIntegerText(integerText);
        if (integerValue == null) {
            return null;
        }
        Integer fractionValue = parseIntegerText(fractionText);
        if (fractionValue == null) {
            return null;
        }
        return new Version(integerValue, fractionValue, suffix);
    }

    /**
     * Reads only the characters before the first occurrence of separator. A separator that is
     * missing or sits at index 0 yields null. That index is also passed on as the third Version
     * argument.
     */
    public static final Version parseFractionWithSeparator(Version.Companion companion, String text, String separator) {
        Integer num;
        int separatorIndex = StringsKt.indexOf(text, separator, 0, false);
        if (separatorIndex > 0) {
            num = Integer.valueOf(separatorIndex);
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            StringBuilder sb = new StringBuilder(Math.min(intValue, 64));
            int dotCount = 0;
            for (int i = 0; i < intValue; i++) {
                char charAt = text.charAt(i);
                // Unicode decimal digits are appended as their numeric value, so the buffer holds
                // plain ASCII digits for them.
                int digit = Character.digit(charAt, 10);
                if (digit >= 0) {
                    sb.append(digit);
                } else {
                    int mappedDigit = digitMap.get(charAt, -1);
                    if (mappedDigit != -1) {
                        sb.append(mappedDigit);
                    } else {
                        // Unit variants are replaced by their canonical character, which lets
                        // parseIntegerText later spot the unit and route the text to
                        // parseChineseNumber.
                        int mappedUnit = unitMap.get(charAt, -1);
                        if (mappedUnit != -1) {
                            sb.append((char) mappedUnit);
                        } else if (StringsKt.contains("", charAt, false)) {
                            sb.append('.');
                            dotCount++;
                            if (dotCount > 1) {
                                return null;
                            }
                        }
                    }
                }
            }
            // dotCount can only be 0 or 1 here, which matches what buildFraction accepts.
            return buildFraction(sb, dotCount, intValue);
        }
        return null;
    }

    /**
     * Splits the text at the unit worth 100000000, then at the unit worth 10000, and returns
     * a*100000000 + b*10000 + c for the three parts. For example, 3, that unit, 2, the 10000 unit,
     * 5 gives 300020005. Each of the two units may appear at most once and not at the start, and
     * the sum must fit in an int.
     */
    public static final Integer parseChineseNumber(String value) {
        long total;
        Long parsed;
        if (value.length() == 0) {
            return null;
        }
        String rest = value;
        int hundredMillionIndex = StringsKt.indexOf(value, (char) 20159, 0, false);
        if (hundredMillionIndex >= 0) {
            if (hundredMillionIndex == 0) {
                return null;
            }
            if (StringsKt.indexOf(value, (char) 20159, hundredMillionIndex + 1, false) >= 0) {
                return null;
            }
            // Passing true lets this prefix contain the 10000 unit. The later parts never can,
            // because their 10000 unit has already been split off and duplicates are rejected.
            Long hundredMillions = parseChineseDigits(value.substring(0, hundredMillionIndex), true);
            if (hundredMillions == null) {
                return null;
            }
            Long hundredMillionsTotal = safeMultiply(hundredMillions.longValue(), 100000000L);
            if (hundredMillionsTotal == null) {
                return null;
            }
            total = hundredMillionsTotal.longValue();
            rest = value.substring(hundredMillionIndex + 1);
        } else {
            total = 0;
        }
        String remainder = rest;
        int tenThousandIndex = StringsKt.indexOf(remainder, (char) 19975, 0, false);
        if (tenThousandIndex >= 0) {
            if (tenThousandIndex == 0) {
                return null;
            }
            if (StringsKt.indexOf(remainder, (char) 19975, tenThousandIndex + 1, false) >= 0) {
                return null;
            }
            Long tenThousands = parseChineseDigits(remainder.substring(0, tenThousandIndex), false);
            if (tenThousands == null) {
                return null;
            }
            Long tenThousandsTotal = safeMultiply(tenThousands.longValue(), 10000L);
            if (tenThousandsTotal == null) {
                return null;
            }
            Long withTenThousands = safeAdd(total, tenThousandsTotal.longValue());
            if (withTenThousands == null) {
                return null;
            }
            total = withTenThousands.longValue();
            remainder = remainder.substring(tenThousandIndex + 1);
        }
        // Text ending in a unit leaves nothing here, so the total so far becomes the result.
        if (remainder.length() > 0) {
            Long units = parseChineseDigits(remainder, false);
            if (units == null) {
                return null;
            }
            Long withUnits = safeAdd(total, units.longValue());
            if (withUnits == null) {
                return null;
            }
            parsed = withUnits;
        } else {
            parsed = Long.valueOf(total);
        }
        long longValue = parsed.longValue();
        // Values above int range become null. For example, a count of 30 before the 100000000 unit
        // gives 3000000000.
        if (longValue > Integer.MAX_VALUE) {
            return null;
        }
        return Integer.valueOf((int) longValue);
    }

    /**
     * Parses digits combined with ten, hundred and thousand units; the ten-thousand unit is only
     * accepted when {@code allowTenThousand} is set.
     */
    public static final Long parseChineseDigits(String text, boolean allowTenThousand) {
        if (text.length() == 0) {
            return null;
        }
        int length = text.length();
        // total holds finished unit groups. current holds the digits read since the last unit,
        // taken positionally, so digits 2 and 3 followed by the hundred unit give 2300.
        long total = 0;
        long current = 0;
        boolean hasDigits = false;
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            Integer parseDigit = CharUtils2.parseDigit(charAt);
            if (parseDigit != null) {
                // Rejects the digit if current * 10 + digit would exceed Long.MAX_VALUE.
                if (current > (Long.MAX_VALUE - parseDigit.intValue()) / 10) {
                    return null;
                }
                current = (current * 10) + parseDigit.intValue();
                hasDigits = true;
            } else {
                // The default of 10 covers character 21313. The other recognised units set their
                // own multiplier, and any other non-digit character fails the whole parse.
                long multiplier = 10;
                if (charAt == 19975) {
                    if (!allowTenThousand) {
                        return null;
                    }
                    multiplier = 10000L;
                } else if (charAt != 21313) {
                    if (charAt == 21315) {
                        multiplier = 1000;
                    } else if (charAt == 30334) {
                        multiplier = 100L;
                    } else {
                        return null;
                    }
                }
                // A unit without a preceding digit counts as one of that unit.
                if (!hasDigits) {
                    current = 1;
                }
                Long product = safeMultiply(current, multiplier);
                if (product == null) {
                    return null;
                }
                Long sum = safeAdd(total, product.longValue());
                if (sum == null) {
                    return null;
                }
                total = sum.longValue();
                // Clearing hasDigits makes a following unit with no digits before it count as one
                // again.
                current = 0;
                hasDigits = false;
            }
        }
        // Trailing digits with no unit count as ones, so 3, the hundred unit, 5 gives 300 + 5 =
        // 305.
        return safeAdd(total, current);
    }

    /**
     * Text containing any of the five canonical unit characters is parsed by parseChineseNumber.
     * Otherwise it is handed unchanged to NumericParser.toIntOrNull.
     */
    public static final Integer parseIntegerText(CharSequence charSequence) {
        boolean hasUnit = false;
        int i = 0;
        while (true) {
            if (i >= charSequence.length()) {
                break;
            }
            char charAt = charSequence.charAt(i);
            if (charAt != 21313 && charAt != 30334 && charAt != 21315 && charAt != 19975 && charAt != 20159) {
                i++;
            } else {
                hasUnit = true;
                break;
            }
        }
        if (hasUnit) {
            return parseChineseNumber(charSequence.toString());
        }
        return NumericParser.toIntOrNull(charSequence.toString());
    }

    public static final Long safeMultiply(long value, long factor) {
        // A zero factor skips the division, which avoids dividing by zero, and yields 0. The check
        // covers only overflow past Long.MAX_VALUE, so it assumes operands that are not negative.
        if (factor != 0 && value > Long.MAX_VALUE / factor) {
            return null;
        }
        return Long.valueOf(value * factor);
    }

    public static final Long safeAdd(long value, long addend) {
        // With a non-negative addend the subtraction cannot overflow. A sum past Long.MAX_VALUE
        // gives null.
        if (value > Long.MAX_VALUE - addend) {
            return null;
        }
        return Long.valueOf(value + addend);
    }

    static {
        // Each loop maps every character of its string to one value, 0 through 9 in turn. A
        // character listed twice keeps the last value put. Lookups use -1 as the not-found
        // default.
        SparseIntArray digits = new SparseIntArray();
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 0);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 1);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 2);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 3);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 4);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 5);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 6);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 7);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 8);
        }
        for (int i = 0; i < "".length(); i++) {
            digits.put("".charAt(i), 9);
        }
        digitMap = digits;
        // Each loop maps the variants of one unit to the canonical character tested in
        // parseIntegerText and parseChineseNumber: 21313 for 10, 30334 for 100, 21315 for 1000,
        // 19975 for 10000 and 20159 for 100000000.
        SparseIntArray units = new SparseIntArray();
        for (int i = 0; i < "".length(); i++) {
            units.put("".charAt(i), 21313);
        }
        for (int i = 0; i < "".length(); i++) {
            units.put("".charAt(i), 30334);
        }
        for (int i = 0; i < "".length(); i++) {
            units.put("".charAt(i), 21315);
        }
        for (int i = 0; i < "".length(); i++) {
            units.put("".charAt(i), 19975);
        }
        for (int i = 0; i < "".length(); i++) {
            units.put("".charAt(i), 20159);
        }
        unitMap = units;
    }
}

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

    public static final Version buildFraction(StringBuilder intPart, int fractionPart, int suffix) {
        if (intPart.length() == 0 || fractionPart > 1) {
            return null;
        }
        if (fractionPart == 0) {
            Integer parseIntegerText = parseIntegerText(intPart);
            if (parseIntegerText == null) {
                return null;
            }
            return new Version(parseIntegerText, 0, suffix);
        }
        int dotIndex = StringsKt.indexOf(intPart, '.', 0, false);
        if (dotIndex <= 0 || dotIndex >= intPart.length() - 1) {
            return null;
        }
        CharSequence substring = intPart.substring(0, dotIndex);
        CharSequence substring2 = intPart.substring(dotIndex + 1);
        if (substring.length() == 0 || substring2.length() == 0) {
            return null;
        }
        Integer parseIntegerText2 = parseIntegerText(substring);
        if (parseIntegerText2 == null) {
            return null;
        }
        Integer parseIntegerText3 = parseIntegerText(substring2);
        if (parseIntegerText3 == null) {
            return null;
        }
        return new Version(parseIntegerText2, parseIntegerText3, suffix);
    }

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
                int digit = Character.digit(charAt, 10);
                if (digit >= 0) {
                    sb.append(digit);
                } else {
                    int mappedDigit = digitMap.get(charAt, -1);
                    if (mappedDigit != -1) {
                        sb.append(mappedDigit);
                    } else {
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
            return buildFraction(sb, dotCount, intValue);
        }
        return null;
    }

    public static final Integer parseChineseNumber(String value) {
        long total;
        Long valueOf;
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
            Long parseChineseDigits = parseChineseDigits(value.substring(0, hundredMillionIndex), true);
            if (parseChineseDigits == null) {
                return null;
            }
            Long l = parseChineseDigits;
            Long safeMultiply = safeMultiply(l.longValue(), 100000000L);
            if (safeMultiply == null) {
                return null;
            }
            total = safeMultiply.longValue();
            rest = value.substring(hundredMillionIndex + 1);
        } else {
            total = 0;
        }
        String rest2 = rest;
        int tenThousandIndex = StringsKt.indexOf(rest2, (char) 19975, 0, false);
        if (tenThousandIndex >= 0) {
            if (tenThousandIndex == 0) {
                return null;
            }
            if (StringsKt.indexOf(rest2, (char) 19975, tenThousandIndex + 1, false) >= 0) {
                return null;
            }
            Long parseChineseDigits2 = parseChineseDigits(rest2.substring(0, tenThousandIndex), false);
            if (parseChineseDigits2 == null) {
                return null;
            }
            Long l2 = parseChineseDigits2;
            Long safeMultiply2 = safeMultiply(l2.longValue(), 10000L);
            if (safeMultiply2 == null) {
                return null;
            }
            Long safeAdd = safeAdd(total, safeMultiply2.longValue());
            if (safeAdd == null) {
                return null;
            }
            total = safeAdd.longValue();
            rest2 = rest2.substring(tenThousandIndex + 1);
        }
        if (rest2.length() > 0) {
            Long parseChineseDigits3 = parseChineseDigits(rest2, false);
            if (parseChineseDigits3 == null) {
                return null;
            }
            Long safeAdd2 = safeAdd(total, parseChineseDigits3.longValue());
            if (safeAdd2 == null) {
                return null;
            }
            valueOf = safeAdd2;
        } else {
            valueOf = Long.valueOf(total);
        }
        long longValue = valueOf.longValue();
        if (longValue > 2147483647L) {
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
        long total = 0;
        long current = 0;
        boolean hasDigits = false;
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            Integer parseDigit = CharUtils2.parseDigit(charAt);
            if (parseDigit != null) {
                if (current > (Long.MAX_VALUE - parseDigit.intValue()) / 10) {
                    return null;
                }
                current = (current * 10) + parseDigit.intValue();
                hasDigits = true;
            } else {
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
                Long safeMultiply = safeMultiply(current, multiplier);
                if (safeMultiply == null) {
                    return null;
                }
                Long safeAdd = safeAdd(total, safeMultiply.longValue());
                if (safeAdd == null) {
                    return null;
                }
                total = safeAdd.longValue();
                current = 0;
                hasDigits = false;
            }
        }
        return safeAdd(total, current);
    }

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
        if (factor != 0 && value > Long.MAX_VALUE / factor) {
            return null;
        }
        return Long.valueOf(value * factor);
    }

    public static final Long safeAdd(long value, long addend) {
        if (value > Long.MAX_VALUE - addend) {
            return null;
        }
        return Long.valueOf(value + addend);
    }

    static {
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

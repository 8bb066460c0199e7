package unnamed;

/** The value of a decimal digit character, for ChineseNumerals' number parse. */
public final class DecimalDigitParser {
    private DecimalDigitParser() {
    }

    /** The digit's value (0 to 9), or null when the character is no decimal digit. */
    public static Integer parseDecimalDigit(char c) {
        int digit = Character.digit(c, 10);
        return digit >= 0 ? digit : null;
    }
}

package unnamed;

/**
 * Parses a double from text through a shared sequence parser. That parser returns the raw IEEE 754
 * bit pattern, which Double.longBitsToDouble turns into the value.
 */
public class Doubles {

    public static final DecimalDoubleParser decimalParser = new DecimalDoubleParser();

    public static final ExponentDoubleParser exponentParser = new ExponentDoubleParser();

    public static final CharSequenceDoubleParser sequenceParser = new CharSequenceDoubleParser();

    /**
     * Parses the whole sequence, from index 0 up to its length.
     */
    public static double parseDouble(CharSequence charSequence) {
        return Doubles.parseDoubleRange(charSequence, 0, charSequence.length());
    }

    public static double parseDoubleRange(CharSequence charSequence, int beginIndex, int endIndex) {
        return Double.longBitsToDouble(sequenceParser.parseBits(charSequence, beginIndex, endIndex));
    }
}

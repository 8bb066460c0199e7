/*
 * Parses a float from a character range: the shared bit parser produces the single-precision bit
 * pattern, and its low 32 bits are reinterpreted as a float.
 */
package unnamed;

/**
 * Parsing floating-point numbers.
 *
 */
public class FloatParsing {
  public static final FallbackStore decimalParser = new FallbackStore();
  public static final DefaultLimitSpec hexParser = new DefaultLimitSpec();
  public static final IntBitsParser intBitsParser = new IntBitsParser();

  public static float parseFloat(CharSequence string) {
    return parseFloat(string, 0, string.length());
  }

  public static float parseFloat(CharSequence string, int start, int end) {
    return Float.intBitsToFloat((int) intBitsParser.parse(string, start, end));
  }

}

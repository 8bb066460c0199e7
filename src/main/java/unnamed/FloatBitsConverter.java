/*
 * Float flavor of FloatingPointParser, in which each hook returns a float's raw IEEE 754 bits
 * widened to long. The decimal and hex builders try FloatResultBuilder first. When it yields NaN,
 * they reparse the text between startIndex and endIndex with Float.parseFloat.
 */
package unnamed;

public final class FloatBitsConverter extends FloatingPointParser {

    @Override
    public long negativeInfinity() {
        // Widening the int bit pattern to long sign-extends it, so the bits for negative infinity
        // come out as a negative long.
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }

    @Override
    public long positiveInfinity() {
        return Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
    }

    @Override
    public long buildDecimalResult(final CharSequence in, final int startIndex, final int endIndex, final boolean positive, final long mantissa,
                                   final int exp, final boolean truncated, final int trailingZeroes) {
        // A NaN from the fast builder routes the case to the full library parser on the original
        // text slice.
        final float f = FloatResultBuilder.buildDecimal(positive, mantissa, exp, truncated, trailingZeroes);
        return Float.floatToRawIntBits(
                Float.isNaN(f) ? Float.parseFloat(in.subSequence(startIndex, endIndex).toString()) : f);
    }

    @Override
    public long buildHexResult(final CharSequence in, final int startIndex, final int endIndex, final boolean positive, final long mantissa,
                               final int exp, final boolean truncated, final int trailingZeroes) {
        final float f = FloatResultBuilder.buildHex(positive, mantissa, exp, truncated, trailingZeroes);
        return Float.floatToRawIntBits(
                Float.isNaN(f) ? Float.parseFloat(in.subSequence(startIndex, endIndex).toString()) : f);
    }

    @Override
    public long nan() {
        return Float.floatToRawIntBits(Float.NaN);
    }
}

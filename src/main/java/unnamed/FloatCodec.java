/*
 * Supplies float-specific bit patterns and decoding to NumberBitsParser, returning each float as
 * its raw IEEE 754 single-precision bits widened to long. Both literal paths try a fast
 * FloatDecoder routine first and fall back to Float.parseFloat on the source text when it returns
 * NaN.
 */
package unnamed;

public final class FloatCodec extends NumberBitsParser {
   @Override
   public long negativeInfinity() {
      // 0xFF800000 sign-extended to long, the bits of negative infinity, so the result is
      // negative.
      return -8388608L;
   }

   @Override
   public long positiveInfinity() {
      return 2139095040L;
   }

   @Override
   public long decodeLiteral(
      CharSequence sequence, int start, int end, boolean negative, long significand, int exponent, boolean truncated, int truncatedExponent
   ) {
      float value = FloatDecoder.decodeFloat(negative, significand, exponent, truncated, truncatedExponent);
      // Fall back to the slow path when the fast decoder gives up.
      if (Float.isNaN(value)) {
         value = Float.parseFloat(sequence.subSequence(start, end).toString());
      }

      // The int-to-long cast sign-extends, so negative floats yield negative longs, consistent
      // with negativeInfinity.
      return (long)Float.floatToRawIntBits(value);
   }

   @Override
   public long scaleLiteral(
      CharSequence sequence, int start, int end, boolean negative, long significand, int exponent, boolean truncated, int truncatedExponent
   ) {
      float value = FloatDecoder.scaleFloat(negative, significand, exponent, truncated, truncatedExponent);
      if (Float.isNaN(value)) {
         value = Float.parseFloat(sequence.subSequence(start, end).toString());
      }

      return (long)Float.floatToRawIntBits(value);
   }

   @Override
   public long nan() {
      // 0x7FC00000, the canonical quiet NaN bit pattern.
      return 2143289344L;
   }
}

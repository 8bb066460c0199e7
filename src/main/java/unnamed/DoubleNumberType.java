/*
 * Turns number text that has already been scanned into raw double bits. It tries the fast
 * DoubleParser path first and falls back to Double.parseDouble when that path yields NaN.
 */
package unnamed;

public final class DoubleNumberType extends NumberType {
   @Override
   public long parseDecimal(CharSequence str, int startIndex, int endIndex, boolean negative, long mantStart, int substringLen, boolean isDiscardedZero, int i) {
      double candidate = DoubleParser.parseDecimal(negative, mantStart, substringLen, isDiscardedZero, i);
      // Any NaN from DoubleParser sends the input to the fallback. The text from startIndex up to
      // endIndex is then reparsed by Double.parseDouble, which throws NumberFormatException if
      // that text is not a valid double.
      if (!Double.isNaN(candidate)) {
         return Double.doubleToRawLongBits(candidate);
      } else {
         candidate = Double.parseDouble(str.subSequence(startIndex, endIndex).toString());
         return Double.doubleToRawLongBits(candidate);
      }
   }

   @Override
   public long parseHex(CharSequence str, int startIndex, int endIndex, boolean negative, long mantStart, int substringLen, boolean isDiscardedZero, int i) {
      double candidate = DoubleParser.parseHex(negative, mantStart, substringLen, isDiscardedZero, i);
      // This uses the same NaN-triggered fallback as parseDecimal, for the hex path.
      if (!Double.isNaN(candidate)) {
         return Double.doubleToRawLongBits(candidate);
      } else {
         candidate = Double.parseDouble(str.subSequence(startIndex, endIndex).toString());
         return Double.doubleToRawLongBits(candidate);
      }
   }

   /**
    * The special values are fixed bit patterns, returned as they are without building a double
    * first.
    */
   @Override
   public long getNaNBits() {
      return 9221120237041090560L;
   }

   @Override
   public long getPositiveInfinityBits() {
      return 9218868437227405312L;
   }

   @Override
   public long getNegativeInfinityBits() {
      return -4503599627370496L;
   }
}

/*
 * Converts a long, read as an unsigned 64-bit value, to text. Non-negative values use
 * Long.toString; values with the top bit set use power-of-two shifting, or one unsigned division
 * followed by ordinary signed division.
 */
package unnamed;

public final class UnsignedRadix {
   // Formats the value as unsigned in the given radix
   public static String unsignedToString(long l, int radix) {
      if (l == 0L) {
         return "0";
      } else if (l > 0L) {
         return Long.toString(l, radix);
      } else {
         // An out-of-range radix falls back to 10 on this path.
         if (radix < 2 || radix > 36) {
            radix = 10;
         }

         char[] buf = new char[64];
         int pos = 64;
         int radixMod = radix - 1;
         // For radix 16 each step takes the low 4 bits and shifts them out unsigned, so -1 gives
         // sixteen "f" digits.
         if ((radix & radixMod) == 0) {
            int shift = Integer.numberOfTrailingZeros(radix);

            do {
               --pos;
               buf[pos] = Character.forDigit((int) l & radixMod, radix);

               l >>>= shift;
            } while (l != 0L);
         } else {
            long quotient;
            if ((radix & 1) == 0) {
               // Halving both sides keeps the dividend positive and gives the same floor quotient
               // for an even radix.
               quotient = (l >>> 1) / (radix >>> 1);
            } else {
               quotient = UnsignedMath.divide(l, radix);
            }

            long radixLong = radix;
            // Example, radix 10 and l = -1 (2^64 - 1): the quotient is 1844674407370955161 and the
            // last digit is 5; the quotient is below 2^63, so the loop can use signed % and /.
            buf[63] = Character.forDigit((int) (l - quotient * radixLong), radix);
            pos = 63;

            for (; quotient > 0L; quotient /= radixLong) {
               --pos;
               buf[pos] = Character.forDigit((int) (quotient % radixLong), radix);
            }
         }

         return new String(buf, pos, 64 - pos);
      }
   }
}

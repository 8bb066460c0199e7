/*
 * A single static helper that picks one of three cases from the sign bits of the divisor and the
 * dividend.
 */
package unnamed;

public final class LongMath {
   // Divides two values treated as unsigned 64-bit integers.
   public static long divideUnsigned(long dividend, long divisor) {
      if (divisor < 0L) {
         // A negative divisor is at least 2^63 when read as unsigned, so the quotient can only be
         // 0 or 1.
         return Long.compareUnsigned(dividend, divisor) < 0 ? 0L : 1L;
      } else if (dividend >= 0L) {
         return dividend / divisor;
      } else {
         // Shifting the dividend right makes it non-negative; the doubled quotient is at most one
         // too small, and the XOR-biased comparison of the remainder adds that one back.
         long quotient = (dividend >>> 1) / divisor << 1;
         long remainder = dividend - quotient * divisor;
         return quotient + ((remainder ^ Long.MIN_VALUE) < (divisor ^ Long.MIN_VALUE) ? 0L : 1L);
      }
   }
}

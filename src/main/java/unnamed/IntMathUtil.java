/*
 * Integer logarithm and division with an explicit RoundingMode, plus lookup tables of powers of
 * ten, factorials and related limits. log2 and divide each compute the truncated result first,
 * then step it by one according to the mode.
 */
package unnamed;

import java.math.RoundingMode;

public final class IntMathUtil {
   public static final byte[] maxLog10ForLeadingZeros = {9, 9, 9, 8, 8, 8, 7, 7, 7, 6, 6, 6, 6, 5, 5, 5, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2,
           1, 1, 1, 0, 0, 0, 0};
   public static final int[] powersOf10 = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
   public static final int[] halfPowersOf10 = {3, 31, 316, 3162, 31622, 316227, 3162277, 31622776, 316227766,
           Integer.MAX_VALUE};
   /**
    * Entry n is n factorial for n from 0 to 12; 13 factorial would exceed the int range.
    */
   public static final int[] factorials = {1, 1, 2, 6, 24, 120, 720, 5040, 40320, 362880, 3628800, 39916800, 479001600};
   public static final int[] biggestBinomials = {Integer.MAX_VALUE, Integer.MAX_VALUE, 65536, 2345, 477, 193, 110, 75, 58, 49,
           43, 39, 37, 35, 34, 34, 33};

   public static int log2(int x, RoundingMode mode) {
      MathChecks.checkPositive("x", x);
      switch (mode) {
         case UNNECESSARY:
            MathChecks.checkNoRoundingNeeded(isPowerOfTwo(x));
            break;
         case DOWN:
         case FLOOR:
            break;
         case UP:
         case CEILING:
            // Ceiling comes from the bit length of x minus 1: x = 5 gives 32 -
            // numberOfLeadingZeros(4) = 32 - 29 = 3, and x = 1 gives 32 - 32 = 0.
            return 32 - Integer.numberOfLeadingZeros(x - 1);
         case HALF_DOWN:
         case HALF_UP:
         case HALF_EVEN: {
            int leadingZeros = Integer.numberOfLeadingZeros(x);
            // -1257966797 is 0xB504F333, floor(sqrt(2) * 2^31), shifted to the midpoint between two powers of two
            return 31 - leadingZeros + lessThanAsInt(-1257966797 >>> leadingZeros, x);
         }
         default:
            WhenBranchesKt.throwNoWhenBranchMatched();
            return 0;
      }
      // Floor is the index of the highest set bit. UNNECESSARY lands here after its power-of-two
      // check, and DOWN equals FLOOR because x is positive.
      return 31 - Integer.numberOfLeadingZeros(x);
   }

   public static int divide(int dividend, int divisor, RoundingMode mode) {
      Preconditions3.checkNotNull(mode);
      if (divisor == 0) {
         throw new ArithmeticException("/ by zero");
      }
      int quotient = dividend / divisor;
      int remainder = dividend - divisor * quotient;
      if (remainder == 0) {
         return quotient;
      }
      // -1 when the exact result is negative, 1 otherwise
      int signum = (dividend ^ divisor) >> 31 | 1;
      switch (mode) {
         case UNNECESSARY:
            MathChecks.checkNoRoundingNeeded(remainder == 0);
            return quotient;
         case DOWN:
            return quotient;
         case FLOOR:
            // Java division truncates toward zero, so a negative inexact result needs one step
            // down: divide(-7, 2, FLOOR) gets quotient -3, remainder -1 and signum -1, and returns
            // -4.
            if (signum < 0) {
               break;
            }
            return quotient;
         case UP:
            break;
         case CEILING:
            if (signum <= 0) {
               return quotient;
            }
            break;
         case HALF_DOWN:
         case HALF_UP:
         case HALF_EVEN: {
            int absRemainder = Math.abs(remainder);
            int cmpRemainderToHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder);
            if (cmpRemainderToHalfDivisor == 0) {
               // On a tie, HALF_DOWN keeps the quotient, and so does HALF_EVEN when the quotient
               // is even. divide(7, 2, HALF_EVEN) has quotient 3, which is odd, so it rounds to 4.
               if (mode != RoundingMode.HALF_UP
                       && !(mode == RoundingMode.HALF_EVEN & (quotient & 1) != 0)) {
                  return quotient;
               }
               break;
            }
            if (cmpRemainderToHalfDivisor <= 0) {
               return quotient;
            }
            break;
         }
         default:
            WhenBranchesKt.throwNoWhenBranchMatched();
            return 0;
      }
      quotient += signum;
      return quotient;
   }

   public static boolean isPowerOfTwo(int x) {
      // x & (x - 1) clears the lowest set bit, which leaves zero only when a single bit is set;
      // the x > 0 test rejects zero and negatives.
      return x > 0 & (x & x - 1) == 0;
   }

   public static int lessThanAsInt(int x, int y) {
      // Gives 1 when x - y is negative and 0 otherwise, taken from the sign bit. log2 uses it to
      // add one when x lies above the midpoint threshold.
      return ~~(x - y) >>> 31;
   }
}

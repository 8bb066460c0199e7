/*
 * Static numeric helpers: the sign of an int or a long, and rounding of a float or a double to an
 * int that rejects NaN.
 */
package unnamed;

public class MathUtils {
   public static int signumInt(int value) {
      return Integer.signum(value);
   }

   public static int signumLong(long value) {
      return Long.signum(value);
   }

   /**
    * NaN is refused with IllegalArgumentException.
    */
   public static int roundFloat(float value) {
      if (!Float.isNaN(value)) {
         return Math.round(value);
      }

      throw new IllegalArgumentException("Cannot round NaN value.");
   }

   public static int roundDouble(double value) {
      if (!Double.isNaN(value)) {
         // Out-of-range doubles clamp instead of overflowing the cast: 3.0E9 gives
         // Integer.MAX_VALUE and -3.0E9 gives Integer.MIN_VALUE; within range the long from
         // Math.round fits in an int.
         if (value > 2.147483647E9) {
            return Integer.MAX_VALUE;
         } else {
            return value < -2.147483648E9 ? Integer.MIN_VALUE : (int) Math.round(value);
         }
      }

      throw new IllegalArgumentException("Cannot round NaN value.");
   }
}

/*
 * Integer conversions to and from microseconds that scale by a doubled product of two factors.
 */
package unnamed;

public class RateMath {
   public RateMath() { }

   public static int halfCeilProduct(long a, int b, int c) {
      return ceilProduct(a, b, c)/2;
   }

   public static long microsPerUnit(int perValue, int maxValue, int baseValue) {
      // Example: perValue 3, maxValue 2, baseValue 5 gives 3,000,000 / 20 = 150000, truncated by
      // long division.
      return perValue*1000000L/((maxValue << 1)*baseValue);
   }

   public static long microsPerDoubledUnit(int perValue, int maxValue, int baseValue) {
      return microsPerUnit(perValue << 1, maxValue, baseValue);
   }

   public static int ceilProduct(long a, int b, int c) {
      // The ceiling makes this round up: 150000, 2, 5 gives 3.0, which is 3.
      return (int)Math.ceil((double)a*((b << 1)*c)/1000000.0D);
   }
}

package unnamed;

import java.math.BigInteger;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class PowerOfTenTable {
  public static final BigInteger FIVE = BigInteger.valueOf(5);
  /**
   * 10^16. FIVE_TO_16 is 5^16 = 152587890625.
   */
  public static final BigInteger TEN_TO_16 = BigInteger.valueOf(10_000_000_000_000_000L);
  public static final BigInteger FIVE_TO_16 = BigInteger.valueOf(152_587_890_625L);

  public static final BigInteger[] POWERS_OF_TEN =
      {
          BigInteger.ONE,
          BigInteger.valueOf(10),
          BigInteger.valueOf(100),
          BigInteger.valueOf(1_000),
          BigInteger.valueOf(10_000),
          BigInteger.valueOf(100_000),
          BigInteger.valueOf(1_000_000),
          BigInteger.valueOf(10_000_000),
          BigInteger.valueOf(100_000_000),
          BigInteger.valueOf(1_000_000_000),
          BigInteger.valueOf(10_000_000_000L),
          BigInteger.valueOf(100_000_000_000L),
          BigInteger.valueOf(1_000_000_000_000L),
          BigInteger.valueOf(10_000_000_000_000L),
          BigInteger.valueOf(100_000_000_000_000L),
          BigInteger.valueOf(1_000_000_000_000_000L)
      };


  public static int midpoint(int a, int b) {
    // keeps the distance from the result to b a multiple of 16, so that entries are more likely to be in the table
    int mid = (a + b) >>> 1;
    // For a=0 and b=100: mid is 50, and (50 + 15) >> 4 << 4 = 64, so the result is 36.
    return b - (((b - mid + 15) >> 4) << 4);
  }

  public static long estimateDigits(long exponent) {
    // Approximates the bit length of 10^exponent. For exponent 10: 34020 >>> 10 = 33, plus 1 gives
    // 34.
    return ((exponent * 3402) >>> 10) + 1;        // ~ 3402/2^10 = log2(10)
  }

  /**
   * Unsigned 128-bit product built from 32-bit halves. For x = y = 2^32, high is 1 and low is 0.
   */
  public static Int128 multiply128(long x, long y) {
    long x_hi = x >>> 32;
    long x_lo = x & 0xFFFFFFFFL;
    long y_hi = y >>> 32;
    long y_lo = y & 0xFFFFFFFFL;

    long z_lo = x_lo * y_lo;
    // This sum cannot overflow, since (2^32-1)^2 + (2^32-1) < 2^64.
    long t = x_hi * y_lo + (z_lo >>> 32);
    long z_mid = t & 0xFFFFFFFFL;
    long z_hi = t >>> 32;

    z_mid += x_lo * y_hi;
    // The carry out of the middle 32 bits moves into the high word.
    z_hi += x_hi * y_hi + (z_mid >>> 32);

    return new Int128(z_hi, (z_mid << 32) | (z_lo & 0xFFFFFFFFL));
  }

  public static NavigableMap<Integer, BigInteger> initialTable() {
    TreeMap<Integer, BigInteger> table = new TreeMap<Integer, BigInteger>();

    table.put(0, BigInteger.ONE);
    table.put(16, TEN_TO_16);

    return table;
  }

  public static NavigableMap<Integer, BigInteger> buildTable(int threshold, int digits) {
    NavigableMap<Integer, BigInteger> result = new TreeMap<>();

    result.put(0, FIVE);
    result.put(16, FIVE_TO_16);

    fillTable(result, threshold, digits);

    for (Map.Entry<Integer, BigInteger> entry : result.entrySet()) {
      // Multiplying each 5^k by 2^k turns it into 10^k. Until this loop runs, entries hold powers
      // of five.
      entry.setValue(entry.getValue().shiftLeft(entry.getKey()));
    }

    return result;
  }

  /**
   * Recursively adds the table entries needed between {@code threshold} and {@code digits}.
   *
   * @param table     Table to fill
   * @param threshold Lower end of the range
   * @param digits    Upper end of the range
   */
  public static void fillTable(NavigableMap<Integer, BigInteger> table, int threshold, int digits) {
    // Ranges of 18 or less need no table entry.
    if (digits - threshold <= 18) {
      return;
    }

    int mid = midpoint(threshold, digits);
    int result = digits - mid;

    // Entries already present are reused, so each key is computed once.
    if (!table.containsKey(result)) {
      fillTable(table, threshold, mid);
      fillTable(table, mid, digits);
      table.put(result, computeEntry(table, result));
    }
  }

  /**
   * Computes 10**n = 5**n * 2**n and returns an arbitrary precision integer
   */
  public static BigInteger computePower(NavigableMap<Integer, BigInteger> table, int n) {
    // Small n comes from the array. With a table, the floor entry times the power of the
    // remainder. With no table, 5^n * 2^n.
    if (n < POWERS_OF_TEN.length) {
      return POWERS_OF_TEN[n];
    } else if (table != null) {
      Map.Entry<Integer, BigInteger> floor = table.floorEntry(n);
      int a = floor.getKey();
      if (a == n) {
        return floor.getValue();
      } else {
        return BigIntMultiplier.multiply(floor.getValue(), computePower(table, n - a));
      }
    } else {
      return FIVE.pow(n).shiftLeft(n);
    }
  }

  /**
   * Returns the entry for {@code n} rounded down to a multiple of 16, combining the nearest lower
   * entry with the entry for the remaining difference and storing that one if it was missing.
   */
  public static BigInteger computeEntry(NavigableMap<Integer, BigInteger> table, int n) {
    // For example, 37 becomes 32.
    int b = n & ~0xf;                     // round down to nearest multiple of 16

    BigInteger seed;
    Map.Entry<Integer, BigInteger> floor = table.floorEntry(b);

    int a = floor.getKey();
    seed = floor.getValue();

    if (a == b) {
      return seed;
    } else // a < b

    {
      BigInteger remainder;
      int diff = b - a;
      remainder = table.get(diff);

      if (remainder == null) {
        // A missing difference is computed recursively and stored for reuse.
        remainder = computeEntry(table, diff);
        table.put(diff, remainder);
      }

      return BigIntMultiplier.multiply(seed, remainder);
    }
  }

  public static class Int128 {
    public final long high;
    public final long low;

    public Int128(long high, long low) {
      this.high = high;
      this.low = low;
    }
  }
}

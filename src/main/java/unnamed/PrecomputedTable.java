package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PrecomputedTable {

  public final int windowSize;
  public final int wordCount;
  public final int tableSize;
  public final Map<Integer, Integer> precomputed;

  /**
   * @param m an odd value below 65536
   */
  public PrecomputedTable(int m) {
    if ((~0xfffe & m) != 1) {
      Checks.fail();
      throw null;
    }

    precomputed = new HashMap<>();
    windowSize = m;
    wordCount = windowSize + 63 >>> 6;
    tableSize = wordCount << 1;

    fillTable(precomputed, windowSize);
  }

  /**
   * Repeats a 32-bit Montgomery-style reduction step over {@code exp} bits, starting from 1.
   */
  public static int montgomeryPow(int x, int y, int exp) {
    int r = 1;

    while (exp >= 32) {
      r = (int) ((y * r & 0xFFFFFFFFL) * x + r >>> 32);
      exp -= 32;
    }

    if (exp > 0) {
      r = (int) ((y * r & -1 >>> -exp & 0xFFFFFFFFL) * x + r >>> exp);
    }

    return r;
  }

  /**
   * Stores the reduction values for the powers of two and the low-bit masks
   * of {@code x - 2} that are at least 64.
   */
  public static void fillTable(
      Map<Integer, Integer> precomputed, int x) {
    int exponent = x - 2;
    int bitlen = IntBits.bitLength(exponent);
    int result;
    int yInv = ReciprocalMath.approximateReciprocal(-x);

    for (int i = 1; i < bitlen; i++) {
      int exp = 1 << (i - 1);
      if (exp >= 64 && !precomputed.containsKey(IntBits.boxInt(exp))) {
        result = montgomeryPow(x, yInv, exp);
        precomputed.put(IntBits.boxInt(exp), IntBits.boxInt(result));
      }

      exp = 1 << i;
      if ((exponent & exp) != 0) {
        exp--;
        exp &= exponent;
        if (exp >= 64 && !precomputed.containsKey(IntBits.boxInt(exp))) {
          result = montgomeryPow(x, yInv, exp);
          precomputed.put(IntBits.boxInt(exp), IntBits.boxInt(result));
        }
      }
    }
  }

}

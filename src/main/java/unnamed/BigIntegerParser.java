/*
 * Parses a range of decimal digit characters into a BigInteger. parseRange hands ranges of up to
 * 400 characters to parseChunk, which accumulates 8-digit groups into a MutableBigInt. Longer
 * ranges are split at a midpoint, both halves are parsed recursively, and the result is combined
 * as upper × powerMap value + lower.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Map;

public class BigIntegerParser {

  /**
   * Digit ranges up to this size are parsed directly instead of being split.
   **/
  private static final int RECURSION_THROUGHPUT_THRESHOLD = 400;

  public static BigInteger parseChunk(
      CharSequence val, int start, int end) {
    int len = end - start;

    int estNumDigits = PowerOfTenTable.estimateDigits(len);
    
    MutableBigInt mbi = new MutableBigInt(estNumDigits);

    // Parse the leading (len % 8) digits first, then whole groups of 8 digits
    int firstGroupLen = len & 7;
    // For example, 19 digits give a first group of 3 followed by two groups of 8.
    int groupEnd = start + firstGroupLen;

    int group = VectorizedParser.parseDigits(val, start, groupEnd);
    boolean valid = group >= 0;
    mbi.add(group);

    while (groupEnd < end) {
      group = VectorizedParser.parse8Digits(val, groupEnd);
      valid &= group >= 0;
      // Each full group shifts the accumulator eight decimal places before adding it, e.g. 123
      // then 45678901 gives 12345678901.
      mbi.multiplyAdd(100000000, group);
      groupEnd += 8;
    }
    // Validity is checked once after all groups, and any negative group result fails the whole
    // chunk.
    if(valid == false){
      throw new NumberFormatException("illegal syntax");
    }
    return mbi.toBigInteger();
  }


  public static BigInteger parseRange(
      CharSequence val, int start, int end, Map<Integer, BigInteger> powerMap) {

    if (end - start <= RECURSION_THROUGHPUT_THRESHOLD) {
      return parseChunk(val, start, end);
    }

    int mid = PowerOfTenTable.midpoint(start, end);

    BigInteger upper = parseRange(val, start, mid, powerMap);
    BigInteger lower = parseRange(val, mid, end, powerMap);

    // The map entry for the lower half's digit count must scale upper by that many decimal places.
    // For example, a 300-digit lower half needs the entry at 300.
    BigInteger upperProduct = BigIntMath.multiply(upper, powerMap.get(end - mid));
    return upperProduct.add(lower);
  }
}

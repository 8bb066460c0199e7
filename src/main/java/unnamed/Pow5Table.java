/*
 * Big-integer helpers for decimal scaling. buildTable seeds a map keyed by exponent with keys 0
 * and 16. fillTable recursively splits an index range to add exponents that are multiples of 16,
 * and computePow5 multiplies existing entries to produce each new one. buildTable then shifts
 * every value left by its key, so 5^k becomes 10^k. lookupPow5 answers 10^exponent from the fixed
 * array, from such a table, or by direct computation. multiplyHigh128 forms a full unsigned
 * 128-bit product.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class Pow5Table {
    public static final BigInteger FIVE = BigInteger.valueOf(5);
    public static final BigInteger TEN_16 = BigInteger.valueOf(10000000000000000L);
    public static final BigInteger FIVE_16 = BigInteger.valueOf(152587890625L);
    public static final BigInteger[] POWERS_OF_TEN = {BigInteger.ONE, BigInteger.TEN, BigInteger.valueOf(100), BigInteger.valueOf(1000), BigInteger.valueOf(10000), BigInteger.valueOf(100000), BigInteger.valueOf(1000000), BigInteger.valueOf(10000000), BigInteger.valueOf(100000000), BigInteger.valueOf(1000000000), BigInteger.valueOf(10000000000L), BigInteger.valueOf(100000000000L), BigInteger.valueOf(1000000000000L), BigInteger.valueOf(10000000000000L), BigInteger.valueOf(100000000000000L), BigInteger.valueOf(1000000000000000L)};

    // Split point chosen so that the distance to rightIndex is a multiple of 16
    public static int midpoint(int leftIndex, int rightIndex) {
        // The gap to rightIndex is rounded up to a multiple of 16. For example, midpoint(0, 100)
        // takes the gap 100 - 50 = 50, rounds it up to 64 and returns 36.
        return rightIndex - ((rightIndex - (leftIndex + rightIndex >>> 1) + 15) >> 4 << 4);
    }

    // Approximate bit length of 10^exponent (3402 / 1024 ~ log2(10))
    public static long estimateBits(long exponent) {
        // For example, exponent 16 gives 1 + (54432 >>> 10) = 54, which is the bit length of
        // 10^16.
        return 1 + ((exponent * 3402) >>> 10);
    }

    public static NavigableMap<Integer, BigInteger> buildTable(int leftIndex, int rightIndex) {
        TreeMap<Integer, BigInteger> powers = new TreeMap<>();
        powers.put(0, BigInteger.valueOf(5L));
        powers.put(16, FIVE_16);
        fillTable(powers, leftIndex, rightIndex);
        for (Map.Entry<Integer, BigInteger> entry : powers.entrySet()) {
            // After this shift, an entry holding 5^k holds 5^k * 2^k = 10^k; for example, key 16
            // becomes 10^16.
            entry.setValue(entry.getValue().shiftLeft(entry.getKey().intValue()));
        }
        return powers;
    }

    public static BigInteger lookupPow5(NavigableMap<Integer, BigInteger> table, int exponent) {
        // Exponents 0 through 15 come straight from the array.
        if (exponent < POWERS_OF_TEN.length) {
            return POWERS_OF_TEN[exponent];
        }
        if (table != null) {
            // The table needs a key at or below the exponent. The floor entry supplies the largest
            // stored power, and recursion covers the rest; for example, 40 with keys 0, 16 and 32
            // gives 10^32 * 10^8.
            Map.Entry<Integer, BigInteger> closest = table.floorEntry(Integer.valueOf(exponent));
            Integer exp = closest.getKey();
            if (exp.intValue() == exponent) {
                return closest.getValue();
            }
            return BigMath.multiply(closest.getValue(), lookupPow5(table, exponent - exp.intValue()));
        }
        // With no table, 5^exponent * 2^exponent is computed directly.
        return FIVE.pow(exponent).shiftLeft(exponent);
    }

    public static void fillTable(NavigableMap<Integer, BigInteger> table, int leftIndex, int rightIndex) {
        // Ranges of 18 or fewer indexes add nothing. high is a multiple of 16 and is skipped if
        // already present. For example, (0, 100) adds 32 through the left half, then 64.
        if (rightIndex - leftIndex > 18) {
            int low = midpoint(leftIndex, rightIndex);
            int high = rightIndex - low;
            if (!table.containsKey(Integer.valueOf(high))) {
                fillTable(table, leftIndex, low);
                fillTable(table, low, rightIndex);
                // Both halves are filled first, so the smaller powers that computePow5 multiplies
                // are already in the table.
                table.put(Integer.valueOf(high), computePow5(table, high));
            }
        }
    }

    public static BigInteger computePow5(NavigableMap<Integer, BigInteger> table, int exponent) {
        // Clears the low four bits, rounding down to a multiple of 16; for example, 70 becomes 64.
        int aligned = exponent & (-16);
        Map.Entry<Integer, BigInteger> floor = table.floorEntry(Integer.valueOf(aligned));
        int floorKey = floor.getKey().intValue();
        BigInteger floorValue = floor.getValue();
        if (floorKey == aligned) {
            return floorValue;
        }
        int difference = aligned - floorKey;
        BigInteger remainingValue = table.get(Integer.valueOf(difference));
        // A missing difference is computed recursively and stored, so later calls reuse it.
        if (remainingValue == null) {
            remainingValue = computePow5(table, difference);
            table.put(Integer.valueOf(difference), remainingValue);
        }
        // For example, aligned 64 with floor key 32 multiplies 5^32 by the stored 5^32.
        return BigMath.multiply(floorValue, remainingValue);
    }

    public static NavigableMap<Integer, BigInteger> createBaseTable() {
        // Keys 0 and 16 hold 10^0 and 10^16, the same form buildTable stores at key 16 after
        // shifting.
        TreeMap<Integer, BigInteger> treeMap = new TreeMap<>();
        treeMap.put(0, BigInteger.ONE);
        treeMap.put(16, TEN_16);
        return treeMap;
    }

    // Full unsigned 128-bit product of two longs
    public static Uint128 multiplyHigh128(long lhs, long rhs) {
        // Each operand is split into 32-bit halves, so that every partial product fits in 64 bits
        // without losing unsigned bits.
        long lhsLow = lhs & 4294967295L;
        long lhsHigh = lhs >>> 32;
        long rhsLow = rhs & 4294967295L;
        long rhsHigh = rhs >>> 32;
        long midTerm2 = rhsHigh * lhsLow;
        long lowTerm = lhsLow * rhsLow;
        // middle adds one cross product, the carry from lowTerm and the low half of the other
        // cross product. Its maximum is (2^32-1)^2 + 2(2^32-1) = 2^64-1, so it cannot overflow.
        // For example, 2^32 times 2^32 gives high 1 and low 0.
        long middle = lhsHigh * rhsLow + (lowTerm >>> 32) + (midTerm2 & 4294967295L);
        return new Uint128(lhsHigh * rhsHigh + (middle >>> 32) + (midTerm2 >>> 32), middle << 32 | lowTerm & 4294967295L);
    }

    public static class Uint128 {
        public final long high;
        public final long low;

        public Uint128(long high, long low) {
            this.high = high;
            this.low = low;
        }
    }
}

package unnamed;

public class FloatDecoder {
  /**
   * Covers 10^0 to 10^10, the exponent range of the fast path in roundToFloat. Each entry is exact
   * in float.
   */
  public static final float[] POWERS_OF_TEN = {
    1e0f,
    1e1f,
    1e2f,
    1e3f,
    1e4f,
    1e5f,
    1e6f,
    1e7f,
    1e8f,
    1e9f,
    1e10f
  };

  /** Converts a decimal mantissa and power of ten to a float, or returns NaN when that fails.
   *
   * @param negative  true to negate the result, false otherwise.
   * @param exponent  power of ten, used when no partial exponent is present.
   * @param partialPresent  whether {@code partialExponent} should be used; the result is then
   *                        only returned if the mantissa plus one rounds to the same value.
   * @param partialExponent  power of ten, used when {@code partialPresent} is true.
   */
  public static float decodeFloat(
          final boolean negative,
          final long mantissa,
          final int exponent,
          final boolean partialPresent,
          final int partialExponent) {
    // Returns a signed zero before any range check, so any exponent is accepted here.
    if (mantissa == 0) {
      return negative ? -0.0f : 0.0f;
    }

    if (partialPresent) {
      if (-45 <= partialExponent && partialExponent <= 38) {
        final float lower = roundToFloat(negative, mantissa, partialExponent);
        // If mantissa and mantissa+1 round alike, the digits cut off after the mantissa cannot
        // change the result. Otherwise NaN is returned.
        final float upper = roundToFloat(negative, mantissa + 1, partialExponent);

        // Both bounds round to the same float, so the dropped digits do not matter.
        if (!Float.isNaN(lower) && upper == lower) {
          return lower;
        }
      }

      return Float.NaN;
    }

    if (-45 <= exponent && exponent <= 38) {
      return roundToFloat(negative, mantissa, exponent);
    }

    return Float.NaN;
  }

  /** Multiplies the mantissa by a power of two, or returns NaN if the power is out of range.
   *
   * @param negative  true to negate the result, false otherwise.
   * @param exponent  power of two, used when no partial exponent is present.
   * @param partialPresent  whether {@code partialExponent} should be used.
   * @param partialExponent  power of two, used when {@code partialPresent} is true.
   */
  public static float scaleFloat(
          final boolean negative,
          final long mantissa,
          final int exponent,
          final boolean partialPresent,
          final int partialExponent) {
    final int finalExponent = partialPresent ? partialExponent : exponent;
    // -126..127 is the normal float exponent range, so scalb is exact. The sign comes only from
    // negative, never from the mantissa.
    if (-126 <= finalExponent && finalExponent <= 127) {
      final float d = Math.abs((float) mantissa) * Math.scalb(1.0f, finalExponent);
      return negative ? -d : d;
    }

    return Float.NaN;
  }

  /** Rounds mantissa * 10^exponent to a float, or returns NaN if the result cannot be decided. */
  public static float roundToFloat(boolean negative, long mantissa, int exponent) {
    // Small values are exact in float arithmetic.
    if (-10 <= exponent && exponent <= 10 && Long.compareUnsigned(mantissa, 16777215L) <= 0) {
      float f = mantissa;
      float result;
      if (exponent < 0) {
        result = f / POWERS_OF_TEN[-exponent];
      } else {
        result = f * POWERS_OF_TEN[exponent];
      }
      return negative ? -result : result;
    }

    long factor = Pow5Bits.TABLE[exponent + 325];
    // 217706 / 65536 is about log2(10). Example: exponent 3 gives 653118 >> 16 = 9, plus 191 =
    // 200.
    long exponentBase = (exponent * 217706L >> 16) + 191L;
    int lz = Long.numberOfLeadingZeros(mantissa);
    // Shifting by lz sets the top bit, so the high word keeps as many significant bits as
    // possible.
    long product = UInt128.fullMultiplication(mantissa << lz, factor).high;
    long upperBit = product >>> 63;
    // This keeps 25 significant bits: 24 for the float and one rounding bit.
    long upper = product >>> (int) (38L + upperBit);
    int shift = lz + (int) (upperBit ^ 1L);
    long lowBits = product & 0x3fffffffffL;
    // The low 38 bits all set (2^38-1) means the dropped low word could carry. A zero tail with
    // round bit 1 and even last bit may be an exact tie. Both cases return NaN.
    if (lowBits != 274877906943L) {
      if (lowBits != 0L || (3L & upper) != 1L) {
        long rounded = upper + 1L >>> 1;
        // Rounding carried into bit 24. The significand becomes 2^23 and the exponent grows by
        // one.
        if (rounded >= 16777216L) {
          shift--;
          rounded = 8388608L;
        }
        // Clears the implicit leading bit 2^23.
        long significand = rounded & ~0x800000L;
        long biasedExponent = exponentBase - shift;
        // Only normal floats (biased exponent 1..254) are produced. Subnormal or infinite results
        // give NaN.
        if (biasedExponent >= 1L && biasedExponent <= 254L) {
          return Float.intBitsToFloat((int) (significand | biasedExponent << 23 | (negative ? 2147483648L : 0L)));
        }
      }
    }

    return Float.NaN;
  }
}

/*
 * Unsigned comparison and radix printing for values held in signed int and long. Both comparisons
 * flip the sign bit so signed ordering matches unsigned ordering.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedUtilsKt {
  public static final int compareTo(int this_, int other) {
    // XOR with MIN_VALUE flips the sign bit: for -1 versus 1 this compares MAX_VALUE with
    // MIN_VALUE+1, so 0xFFFFFFFF ranks above 1.
    return Intrinsics.compare(this_ ^ Integer.MIN_VALUE, other ^ Integer.MIN_VALUE);
  }

  public static final int compareTo(long this_, long other) {
    return Intrinsics.compare(this_ ^ Long.MIN_VALUE, other ^ Long.MIN_VALUE);
  }

  public static final String toString(long this_, int radix) {
    String result;
    if (this_ >= 0L) {
      result = Long.toString(this_, kotlin.text.CharsKt.checkRadix(radix));
    } else {
      // Unsigned division: halve first so the value fits a signed long, then correct the remainder.
      long half = this_ >>> 1;
      long divisor = (long)radix;
      // For -1 in radix 10: half is 9223372036854775807, the quotient is 1844674407370955160 and
      // the remainder 15, which the correction turns into 1844674407370955161 and 5, printing
      // 18446744073709551615.
      long quotient = half / divisor << 1;
      long remainder = this_ - quotient * divisor;
      // The halved estimate is short by at most one, so a single correction keeps the remainder
      // below the radix and it prints as one digit.
      if (remainder >= divisor) {
        quotient += 1L;
        remainder -= divisor;
      }
      StringBuilder builder = new StringBuilder();
      String part = Long.toString(quotient, kotlin.text.CharsKt.checkRadix(radix));
      builder.append(part);
      part = Long.toString(remainder, kotlin.text.CharsKt.checkRadix(radix));
      builder.append(part);
      result = builder.toString();
    }
    return result;
  }
}

package unnamed;

public class LongBits {
  /**
   * Returns the value obtained by reversing the order of the bits in the
   * two's complement binary representation of the specified {@code long}
   * value.
   *
   * @param i the value whose bits are to be reversed
   * @return the value obtained by reversing order of the bits in the
   *     specified {@code long} value.
   */
  public static long reverse(long i) {
    // Delegates to Long.reverse. For example, 1 becomes Long.MIN_VALUE, with only the top bit set.
    return Long.reverse(i);
  }
}

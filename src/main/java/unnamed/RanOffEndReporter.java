/*
 * Always throws IllegalArgumentException whose message carries all three given integers.
 */
package unnamed;

public final class RanOffEndReporter {
  public static void throwRanOffEnd(int size, int index, int other) {
    throw new IllegalArgumentException("Ran off end of other: " + size + ", " + index + ", " + other);
  }
}

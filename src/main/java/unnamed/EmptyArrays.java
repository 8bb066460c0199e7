/*
 * Shares one zero-length int array and one BitSetCapacity built with 0, so callers can reuse these
 * instead of allocating new ones.
 */
package unnamed;

public final class EmptyArrays {
    public static final BitSetCapacity EMPTY_INSTANCE = new BitSetCapacity(0);
    public static final int[] EMPTY_INTS = new int[0];
    public static final int[] getEmptyInts() { return EMPTY_INTS; }
}

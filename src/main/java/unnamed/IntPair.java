/*
 * Holds two final ints set once in the constructor; Primary and Secondary add nothing but two
 * distinct types carrying the same pair of values.
 */
package unnamed;

public abstract class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static class Primary extends IntPair {
        public Primary(int first, int second) {
            super(first, second);
        }
    }

    public static class Secondary extends IntPair {
        public Secondary(int first, int second) {
            super(first, second);
        }
    }
}

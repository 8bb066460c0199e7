/*
 * Closed integer range with step 1, built on IntProgression, that gives its first and last values
 * as the ClosedRange bounds. Any range whose first value is greater than its last is empty. All
 * empty ranges compare equal and hash to -1, and EMPTY (1..0) is the shared instance that the
 * companion returns.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange3 extends kotlin.ranges.IntProgression implements kotlin.ranges.ClosedRange<Integer> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final IntRange3 EMPTY = new IntRange3(1, 0);

    public IntRange3(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange3 getEmptyRange() {
        return EMPTY;
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    @Override
    public boolean contains(Integer value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange3) {
            // Ranges such as 5..3 and 1..0 are equal even though their bounds differ.
            if (isEmpty() && ((IntRange3) other).isEmpty()) {
                return true;
            }
            if (getFirst() == ((IntRange3) other).getFirst() && getLast() == ((IntRange3) other).getLast()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public String toString() {
        // Empty ranges still print their raw bounds, for example "1..0".
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange3 getEMPTY() {
            return IntRange3.getEmptyRange();
        }
    }
}

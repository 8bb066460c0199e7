/*
 * Orders CountNode objects from largest to smallest by the mode's extracted value.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingCountComparator<T> implements Comparator {
    public final CountDisplayMode mode;

    public DescendingCountComparator(CountDisplayMode countDisplayMode) {
        this.mode = countDisplayMode;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // Negating flips the order: for 5 and 3, compare sees -5 and -3, so 5 comes first.
        return Long.compare(-this.mode.extract((CountNode) o), -this.mode.extract((CountNode) o1));
    }
}

/*
 * Orders objects by their own compareTo, so both arguments must be Comparable; reversed returns
 * the shared ReverseNaturalOrder instance.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override public int compare(Object o1, Object o2) {
        // A non-Comparable argument makes this cast throw ClassCastException.
        return compare((Comparable<Object>) o1, (Comparable<Object>) o2);
    }

    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseNaturalOrder.INSTANCE;
    }
}

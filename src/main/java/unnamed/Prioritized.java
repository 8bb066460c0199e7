/*
 * Orders prioritized items; SortKeyComparator compares one item's sort key, taken relative to
 * another item, against Duration2's default value.
 */
package unnamed;

public interface Prioritized extends TimeSource, Comparable<Prioritized> {

    @Override
    int compareTo(Prioritized other);

    long getSortKey(Prioritized priority);

    final class SortKeyComparator {
        public static int compare(Prioritized prioritized, Prioritized prioritized2) {
            prioritized2.getClass();
            return Duration2.compare(prioritized.getSortKey(prioritized2), Duration2.defaultValue.getValue());
        }
    }
}

/*
 * Collapses runs of items whose indices rise by exactly one into IndexRange entries. Ignored items
 * and those the optional filter rejects are skipped. groupSorted hands groupConsecutive an array
 * reordered by message number, leaving the caller's array in its own order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Utilities for grouping consecutive items.
 */
public final class ConsecutiveGrouper {

    public static IndexRange[] groupConsecutive(SortableItem[] items, RangeFilter filter) {
        List ranges = new ArrayList(1);
        for (int i = 0; i < items.length; i++) {
            // Each element is cast to IndexedItem, so every element must implement it.
            IndexedItem start = (IndexedItem) items[i];
            if (start.isIgnored()) {
                continue;
            }

            int startIndex = start.getIndex();
            if (filter != null && !filter.accept(start)) {
                continue;
            }

            IndexRange range = new IndexRange();
            // width holds the run's first index and height, set below, its last. Indices 3, 4, 5,
            // 8 give ranges 3..5 and 8..8.
            range.width = startIndex;

            int lastIndex = startIndex;
            int j = i + 1;
            for (; j < items.length; j++) {
                IndexedItem next = (IndexedItem) items[j];
                if (next.isIgnored()) {
                    continue;
                }

                int nextIndex = next.getIndex();
                if (filter != null && !filter.accept(next)) {
                    continue;
                }

                // Only a gap ends the run. Ignored or rejected items in between do not, so 3, an
                // ignored item, then 4 still forms 3..4.
                if (nextIndex != lastIndex + 1) {
                    break;
                }
                lastIndex = nextIndex;
            }
            // Resume after the items consumed by this range
            i = j - 1;

            range.height = lastIndex;
            ranges.add(range);
        }

        // Null, not an empty array, is returned when no range was found.
        if (ranges.isEmpty()) {
            return null;
        }
        return (IndexRange[]) ranges.toArray(new IndexRange[0]);
    }

    /**
     * Sorts a copy of the input array by message number, then groups consecutive indices.
     */
    public static IndexRange[] groupSorted(SortableItem[] items, RangeFilter filter) {
        SortableItem[] copy = (SortableItem[]) items.clone();
        Arrays.sort(copy, new Comparator<SortableItem>() {
            @Override
            public int compare(SortableItem lhs, SortableItem rhs) {
                return lhs.getMessageNumber() - rhs.getMessageNumber();
            }
        });
        return groupConsecutive(copy, filter);
    }

    public interface RangeFilter {
        boolean accept(IndexedItem item);
    }
}

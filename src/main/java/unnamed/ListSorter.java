package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Sorts a list in place by a comparator. */
public class ListSorter {
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        // Lists of fewer than two elements are already in order.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}

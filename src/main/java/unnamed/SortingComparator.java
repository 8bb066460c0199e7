package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * A file order that FileSortKt resets before a sort and hands the sorted items afterwards, so it
 * can keep what the sort found (ParentDirWeigher stores the order of a folder's new files).
 */
public interface SortingComparator<T> {
    /** Runs once before the sort's first comparison. */
    void reset();

    /** Gets the items in their sorted order; unboxer turns an item into its file, or is null when the items are files. */
    void drainDeferred(Iterator<?> it, UnaryFunction<Object, ? extends File> unboxer);

    /** Bit 2 of the mask leaves the unboxer out: the items are the files. */
    static void drainDeferred$default(SortingComparator<?> comparator, Iterator<?> it, UnaryFunction<Object, ? extends File> unboxer, int mask, Object marker) {
        comparator.drainDeferred(it, (mask & 2) != 0 ? null : unboxer);
    }
}

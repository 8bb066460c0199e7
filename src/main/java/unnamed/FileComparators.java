/*
 * Builds file-ordering comparators for a list or an array from TextSource2 options. The options'
 * layout and reversed flag go to FileSortKt together with an optional selector that maps each
 * element to a File and an optional standard comparator.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.List;

public final class FileComparators {
    /**
     * Bit 2 of i drops the selector and bit 4 drops the comparator. For example, i = 6 passes both
     * as null, and i = 2 keeps only the comparator.
     */
    public static Comparator createArrayComparator$default(TextSource2 options, Object[] array, UnaryFunction selector, Comparator standardComparator, int i, Object obj) {
        if ((i & 2) != 0) {
            selector = null;
        }
        if ((i & 4) != 0) {
            standardComparator = null;
        }
        return createArrayComparator(options, array, selector, standardComparator);
    }

    public static Comparator createListComparator$default(TextSource2 options, List list, UnaryFunction selector, Comparator standardComparator, int i, Object obj) {
        if ((i & 2) != 0) {
            selector = null;
        }
        if ((i & 4) != 0) {
            standardComparator = null;
        }
        return createListComparator(options, list, selector, standardComparator);
    }


    public static final <T> Comparator<File> createListComparator(TextSource2 options, List<T> list, UnaryFunction<? super T, ? extends File> selector, Comparator<File> standardComparator) {
        options.getClass();
        // The selector is passed as a method reference, or as null when it is absent. The fourth
        // argument to sortList is null in both builders.
        return FileSortKt.sortList(options.getLayout(), list, options.isReversed(), null, selector != null ? selector::invoke : null, standardComparator);
    }

    public static final <T> Comparator<File> createArrayComparator(TextSource2 options, T[] array, UnaryFunction<? super T, ? extends File> function1, Comparator<File> standardComparator) {
        options.getClass();
        return FileSortKt.sortArray(options.getLayout(), array, options.isReversed(), null, function1 != null ? function1::invoke : null, standardComparator);
    }

}

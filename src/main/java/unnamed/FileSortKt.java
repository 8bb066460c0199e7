package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Static utility functions for sorting files
 */
public final class FileSortKt {

    /**
     * Sorts a list by the files its elements map to and returns the comparator used,
     * or null when the list is null or empty.
     */
    public static <T> Comparator<File> sortList(FileComparatorFactory loggerFactory2, List<T> list, boolean z, File file2, Function1<? super T, ? extends File> function1, Comparator<File> comparator) {
        // A null loggerFactory2 fails on the next line even for an empty or null list, because
        // that check runs before the empty check.
        Comparator<File> createComparator;
        loggerFactory2.getClass();
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (comparator == null) {
            createComparator = loggerFactory2.createComparator(z, file2);
        } else {
            createComparator = comparator;
        }
        // Copied to a final local so the anonymous comparator below can capture it; it is also the
        // value returned.
        final Comparator<File> special = createComparator;
        final SortingComparator sorting = special instanceof SortingComparator ? (SortingComparator) special : null;
        if (sorting != null) {
            // prepare runs once, before any comparison, so the comparator is set up before the
            // sort begins.
            sorting.reset();
        }
        if (function1 != null) {
            // Elements are compared by their mapped files, so function1 is called twice per
            // comparison and should give the same file for the same element.
            CollectionsKt.sortWith(list, new Comparator<T>() {
                @Override
                public final int compare(T obj, T obj2) {
                    return special.compare((File) function1.invoke(obj), (File) function1.invoke(obj2));
                }
            });
            Function1 fileOf = (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function1, 1);
            if (sorting != null) {
                // sortIterator receives the list already in sorted order, along with the same
                // mapping.
                sorting.drainDeferred(list.iterator(), fileOf::invoke);
            }
        } else {
            list.getClass();
            TypeIntrinsics.asMutableList(list);
            // With no mapper the elements themselves go to a file comparator, so the list must
            // hold File objects.
            CollectionsKt.sortWith((List) list, (Comparator) special);
            if (sorting != null) {
                SortingComparator.drainDeferred$default(sorting, list.iterator(), null, 2, null);
            }
        }
        // Returns the comparator actually used, whether it was passed in or created.
        return special;
    }

    /**
     * Sorts an array by the files its elements map to and returns the comparator used,
     * or null when the array is null or empty.
     */
    public static <T> Comparator<File> sortArray(FileComparatorFactory loggerFactory2, T[] tArr, boolean z, File file2, Function1<? super T, ? extends File> function1, Comparator<File> comparator) {
        Comparator<File> createComparator;
        loggerFactory2.getClass();
        if (tArr == null || tArr.length == 0) {
            return null;
        }
        if (comparator == null) {
            createComparator = loggerFactory2.createComparator(z, file2);
        } else {
            createComparator = comparator;
        }
        final Comparator<File> special = createComparator;
        final SortingComparator sorting = special instanceof SortingComparator ? (SortingComparator) special : null;
        if (sorting != null) {
            sorting.reset();
        }
        if (function1 != null) {
            ArrayUtils3.sortWith(tArr, new Comparator<T>() {
                @Override
                public final int compare(T obj, T obj2) {
                    return special.compare((File) function1.invoke(obj), (File) function1.invoke(obj2));
                }
            });
            Function1 fileOf = (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function1, 1);
            if (sorting != null) {
                sorting.drainDeferred(ArrayIterators.iteratorOf(tArr), fileOf::invoke);
            }
        } else {
            tArr.getClass();
            // This cast needs the array's runtime type to be File[] or a subtype; an Object[] that
            // holds files throws ClassCastException.
            ArrayUtils3.sortWith((File[]) tArr, special);
            if (sorting != null) {
                SortingComparator.drainDeferred$default(sorting, ArrayIterators.iteratorOf(tArr), null, 2, null);
            }
        }
        return special;
    }

    /**
     * Mask bits 2, 4, 8 and 16 default z, file2, function1 and comparator in that order; the list
     * has no default. With i = 12, file2 and function1 become null.
     */
    public static /* synthetic */ Comparator sortList$default(FileComparatorFactory loggerFactory2, List list, boolean z, File file2, Function1 function1, Comparator comparator, int i, Object obj) {
        boolean z2;
        File file3;
        Function1 function12;
        Comparator comparator2;
        if ((i & 2) != 0) {
            z2 = false;
        } else {
            z2 = z;
        }
        if ((i & 4) != 0) {
            file3 = null;
        } else {
            file3 = file2;
        }
        if ((i & 8) != 0) {
            function12 = null;
        } else {
            function12 = function1;
        }
        if ((i & 16) != 0) {
            comparator2 = null;
        } else {
            comparator2 = comparator;
        }
        return sortList(loggerFactory2, list, z2, file3, function12, comparator2);
    }
}

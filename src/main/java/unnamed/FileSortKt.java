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
    public static <T> Comparator<File> sortList(FileComparatorFactory comparatorFactory, List<T> list, boolean reversed, File dir, Function1<? super T, ? extends File> mapper, Comparator<File> comparator) {
        // A null comparatorFactory fails on the next line even for an empty or null list, because
        // that check runs before the empty check.
        Comparator<File> createComparator;
        comparatorFactory.getClass();
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (comparator == null) {
            createComparator = comparatorFactory.createComparator(reversed, dir);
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
        if (mapper != null) {
            // Elements are compared by their mapped files, so mapper is called twice per
            // comparison and should give the same file for the same element.
            CollectionsKt.sortWith(list, new Comparator<T>() {
                @Override
                public final int compare(T left, T right) {
                    return special.compare((File) mapper.invoke(left), (File) mapper.invoke(right));
                }
            });
            Function1 fileOf = (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(mapper, 1);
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
    public static <T> Comparator<File> sortArray(FileComparatorFactory comparatorFactory, T[] array, boolean reversed, File dir, Function1<? super T, ? extends File> mapper, Comparator<File> comparator) {
        Comparator<File> createComparator;
        comparatorFactory.getClass();
        if (array == null || array.length == 0) {
            return null;
        }
        if (comparator == null) {
            createComparator = comparatorFactory.createComparator(reversed, dir);
        } else {
            createComparator = comparator;
        }
        final Comparator<File> special = createComparator;
        final SortingComparator sorting = special instanceof SortingComparator ? (SortingComparator) special : null;
        if (sorting != null) {
            sorting.reset();
        }
        if (mapper != null) {
            ArrayUtils3.sortWith(array, new Comparator<T>() {
                @Override
                public final int compare(T left, T right) {
                    return special.compare((File) mapper.invoke(left), (File) mapper.invoke(right));
                }
            });
            Function1 fileOf = (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(mapper, 1);
            if (sorting != null) {
                sorting.drainDeferred(ArrayIterators.iteratorOf(array), fileOf::invoke);
            }
        } else {
            array.getClass();
            // This cast needs the array's runtime type to be File[] or a subtype; an Object[] that
            // holds files throws ClassCastException.
            ArrayUtils3.sortWith((File[]) array, special);
            if (sorting != null) {
                SortingComparator.drainDeferred$default(sorting, ArrayIterators.iteratorOf(array), null, 2, null);
            }
        }
        return special;
    }

    /**
     * Mask bits 2, 4, 8 and 16 default reversed, dir, mapper and comparator in that order; the list
     * has no default. With mask = 12, dir and mapper become null.
     */
    public static /* synthetic */ Comparator sortList$default(FileComparatorFactory comparatorFactory, List list, boolean reversed, File dir, Function1 mapper, Comparator comparator, int mask, Object obj) {
        boolean reversedValue;
        File dirValue;
        Function1 mapperValue;
        Comparator comparatorValue;
        if ((mask & 2) != 0) {
            reversedValue = false;
        } else {
            reversedValue = reversed;
        }
        if ((mask & 4) != 0) {
            dirValue = null;
        } else {
            dirValue = dir;
        }
        if ((mask & 8) != 0) {
            mapperValue = null;
        } else {
            mapperValue = mapper;
        }
        if ((mask & 16) != 0) {
            comparatorValue = null;
        } else {
            comparatorValue = comparator;
        }
        return sortList(comparatorFactory, list, reversedValue, dirValue, mapperValue, comparatorValue);
    }
}

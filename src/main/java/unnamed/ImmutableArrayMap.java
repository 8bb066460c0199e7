/*
 * Immutable map stored as one flat array of alternating keys and values. The Comparator
 * constructor rejects an odd length, merge-sorts the pairs by key with nulls first, and then
 * compacts them: null keys are dropped, and the last pair for each key wins, with a null value
 * meaning the key is absent. The one-argument constructor stores its array as given. get scans
 * linearly using equals rather than the comparator, and equals and hashCode compare the whole
 * array, so two maps are equal only when their pairs are in the same order.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BiConsumer;

public abstract class ImmutableArrayMap<K, V> {

    /**
     * Each key sits at an even index i and its value at i+1, so size is half the length.
     */
    public final Object[] keysAndValues;
    /**
     * Computed lazily; 0 means not computed yet, so a map whose hash really is 0 recomputes it on
     * every call.
     */
    public int cachedHash;

    /**
     * Sorts the caller's array in place, and that same array may be the one stored when nothing is
     * dropped.
     */
    public ImmutableArrayMap(Object[] keysAndValues, Comparator<?> compareFunction) {
        this(validateAndSort(keysAndValues, compareFunction));
    }

    /**
     * Stores the array as given, with no check, sort or copy done here.
     */
    public ImmutableArrayMap(Object[] keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    /**
     * Merges the sorted runs [start, midpoint) and [midpoint, end) of sorted into the same range
     * of temp, moving each key and its value together. On a tie the left pair goes first, so equal
     * keys keep their input order, and dedupeKeys relies on this to let the later pair win.
     */
    public static <K> void merge(Object[] sorted, int start, int midpoint, int end, Object[] temp, Comparator<K> compareFunction) {
        int leftIndex = start;
        int rightIndex = midpoint;
        for (int i = start; i < end; i+=2) {
            // Indices stay even, so being below midpoint - 1 means the left run still has a pair.
            // The right pair is taken only when the left run is used up or its key is strictly
            // smaller.
            if (leftIndex < midpoint-1 && (rightIndex >= end-1 || compareNullable((K) sorted[leftIndex], (K) sorted[rightIndex], compareFunction) <= 0)) {
                temp[i] = sorted[leftIndex];
                temp[i+1] = sorted[leftIndex+1];
                leftIndex += 2;
            } else {
                temp[i] = sorted[rightIndex];
                temp[i+1] = sorted[rightIndex+1];
                rightIndex += 2;
            }
        }
    }

    public static void sortEntries(Object[] keysAndValues, Comparator<?> compareFunction) {
        Object[] temp = new Object[keysAndValues.length];
        // temp starts as a copy, so the one-pair ranges that are never moved already hold the same
        // pair in both arrays.
        System.arraycopy(keysAndValues, 0, temp, 0, keysAndValues.length);
        // mergeSortRange leaves its result in its fourth argument, so passing the input array
        // there puts the sorted pairs back into the caller's array.
        mergeSortRange(temp, 0, keysAndValues.length, keysAndValues, compareFunction);
    }

    /**
     * Throws IllegalArgumentException through Preconditions for an odd length. Example:
     * {b,2,a,1,b,null} sorts to {a,1,b,2,b,null}; the b,null pair then removes b, leaving {a,1}.
     */
    public static Object[] validateAndSort(Object[] keysAndValues, Comparator<?> compareFunction) {
        Preconditions.checkArgument(
                keysAndValues.length % 2 == 0,
                "You must provide an even number of key/value pair arguments."
        );
        if (keysAndValues.length == 0) {
            return keysAndValues;
        } else {
            sortEntries(keysAndValues, compareFunction);
            return dedupeKeys(keysAndValues, compareFunction);
        }
    }

    /**
     * Reads from sorted and writes the sorted range into temp, swapping the two arrays' roles at
     * each level. The midpoint is rounded down to an even index so that no pair is split: start 0
     * and end 10 give 4, splitting five pairs into two and three.
     */
    public static void mergeSortRange(Object[] sorted, int start, int end, Object[] temp, Comparator<?> compareFunction) {
        // One pair or none is already in order, and both arrays already hold it, so nothing needs
        // copying.
        if (end - start <= 2) {
            return;
        }
        int midpoint = ((end + start) / 4) << 1;
        mergeSortRange(temp, start, midpoint, sorted, compareFunction);
        mergeSortRange(temp, midpoint, end, sorted, compareFunction);
        merge(sorted, start, midpoint, end, temp, compareFunction);
    }

    /**
     * Puts null before any non-null key, and calls the comparator only with two non-null keys.
     */
    public static <K> int compareNullable(K element1, K element2, Comparator<K> compareFunction) {
        if (element1 == null) {
            return element2 == null ? 0 : -1;
        } else if (element2 == null) {
            return 1;
        }
        return compareFunction.compare(element1, element2);
    }

    /**
     * Compacts toward the front of the same array, writing at count, which never passes the read
     * index i. Only the last written key is compared, so equal keys must be next to each other, as
     * they are after sorting.
     */
    public static <K> Object[] dedupeKeys(Object[] keysAndValues, Comparator<K> compareFunction) {
        K lastKey = null;
        int count = 0;
        for (int i = 0; i < keysAndValues.length; i += 2) {
            K key = (K) keysAndValues[i];
            Object value = keysAndValues[i + 1];

            // A pair with a null key is skipped and never reaches the map.
            if (key != null) {
                if (lastKey != null && compareFunction.compare(key, lastKey) == 0) {
                    // Same key as the last written pair: step back so that this pair overwrites
                    // it, or, when this value is null, so that the key disappears.
                    count -= 2;
                }
                if (value == null) {
                    // Clearing lastKey after a drop stops a following pair with the same key from
                    // stepping back over a different key's entry; for example, a,1 then a,null
                    // then a,3 leaves just a,3.
                    lastKey = null;
                } else {
                    keysAndValues[count++] = key;
                    keysAndValues[count++] = value;
                    lastKey = key;
                }
            }
        }

        // Makes a shorter copy only when something was dropped; otherwise it returns the same
        // array.
        if (keysAndValues.length != count) {
            Object[] result = new Object[count];
            System.arraycopy(keysAndValues, 0, result, 0, count);
            return result;
        } else {
            return keysAndValues;
        }
    }

    /**
     * Uses equals, not the comparator, so a key that the comparator matches but equals does not is
     * not found.
     */
    public final V get(K key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (key.equals(keysAndValues[i])) {
                return (V) keysAndValues[i + 1];
            }
        }
        return null;
    }

    /**
     * Compares the two arrays element by element, so order matters, and the concrete subclass is
     * ignored.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableArrayMap<?, ?>)) return false;

        ImmutableArrayMap<K, V> other = (ImmutableArrayMap<K, V>) obj;
        return Arrays.equals(keysAndValues, other.keysAndValues);
    }

    public final void forEach(BiConsumer<? super K, ? super V> action) {
        if (action != null) {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                action.accept((K) keysAndValues[i], (V) keysAndValues[i + 1]);
            }
        }
    }

    public int hashCode() {
        int currentHash = cachedHash;
        if (currentHash == 0) {
            int h = 0xF4243;
            currentHash = Arrays.hashCode(keysAndValues) ^ h;
            cachedHash = currentHash;
        }
        return currentHash;
    }

    public final boolean isEmpty() {
        return keysAndValues.length == 0;
    }

    public final int size() {
        return keysAndValues.length / 2;
    }

    /**
     * Quotes only String values and prints keys bare; toString is called on each value, so values
     * must be non-null, as they are after compaction.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            String entry = "";
            if (value instanceof String) {
                entry = value.toString();
                entry = "\"" + entry + "\"";
            } else {
                entry = value.toString();
            }
            sb.append(keysAndValues[i])
                    .append("=")
                    .append(entry)
                    .append(", ");
        }
        // Removes the trailing ", " when at least one pair was written, so an empty map prints {}.
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 2);
        }
        return sb.append("}").toString();
    }
}

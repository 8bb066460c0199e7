/*
 * Copies a collection into an array by walking its iterator, so a collection whose iterator yields
 * more or fewer elements than size() reported still gives an exact result. toObjectArray builds a
 * fresh Object array or returns the shared empty one. toTypedArray reuses the caller's array when
 * it is large enough, otherwise allocates one of the same component type, and writes null after
 * the last element when the caller's array has room.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayCollectionsKt {
    
    /**
     * Returned for every empty input, so empty results share one instance.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    
    public static final Object[] toObjectArray(Collection<?> collection) {
        final int size = collection.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator<?> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
        }
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int count = index + 1;
            result[index] = iterator.next();
            if (count >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // More elements than the reported size: grow by half
                int newSize = ((count * 3) + 1) >>> 1;
                // If growth wrapped or stalled, jump to the cap of 2147483645 unless the array is
                // already that long.
                if (newSize <= count) {
                    if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    newSize = 2147483645;
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) {
                // Fewer elements than size() reported: trim to exactly the number written.
                return Arrays.copyOf(result, count);
            }
            index = count;
        }
    }
    
    public static final Object[] toTypedArray(Collection<?> collection, Object[] array) {
        Object[] result;
        final int size = collection.size();
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Iterator<?> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        // Reuse the caller's array only when it can hold size elements; otherwise allocate one of
        // its runtime component type.
        if (size <= array.length) {
            result = array;
        } else {
            result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        int index = 0;
        while (true) {
            int count = index + 1;
            result[index] = iterator.next();
            if (count >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // More elements than the reported size: grow by half
                int newSize = ((count * 3) + 1) >>> 1;
                if (newSize <= count) {
                    if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    newSize = 2147483645;
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) {
                if (result == array) {
                    // Marks the end inside the caller's longer array, e.g. 3 elements copied into
                    // a length-5 array set index 3 to null.
                    array[count] = null;
                    return array;
                }
                return Arrays.copyOf(result, count);
            }
            index = count;
        }
    }
}

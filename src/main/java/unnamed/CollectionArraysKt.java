/*
 * Copies the contents of a Collection into an array by walking its iterator rather than trusting
 * size(). Both methods start with an array sized from size(). They grow it by about half whenever
 * the iterator yields more elements than expected. They trim it when it yields fewer. The second
 * method fills the caller's array when it is big enough, matching the Collection.toArray(T[])
 * contract.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionArraysKt {
  /**
   * Shared zero-length result, so an empty collection allocates nothing.
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];

  public static final Object[] toArray(Collection<?> collection) {

    int size = collection.size();
    Object[] result;
    Object[] d;
    if (size == 0) {
      result = EMPTY_ARRAY;
    } else {
      Iterator it = collection.iterator();
      // size() can be nonzero while the iterator is already empty, for example if the collection
      // changed; both cases give the shared empty array.
      if (!it.hasNext()) {
        result = EMPTY_ARRAY;
      } else {
        d = new Object[size];
        int index = 0;

        while(true) {
          d[index++] = it.next();
          if (index >= d.length) {
            if (!it.hasNext()) {
              result = d;
              break;
            }

            // Grows by about half, computed as (index * 3 + 1) >>> 1; for index 10 that is 31 >>>
            // 1 = 15. If the result is not larger than index, the arithmetic has wrapped, so the
            // size caps at 2147483645, and an OutOfMemoryError is thrown once index already
            // reaches that cap.
            int newSize = index * 3 + 1 >>> 1;
            if (newSize <= index) {
              newSize = 2147483645;
              if (index >= 2147483645) {
                throw new OutOfMemoryError();
              }
            }
            d = Arrays.copyOf(d, newSize);
          } else if (!it.hasNext()) {
            // Fewer elements arrived than size() promised, so the array is trimmed to exactly
            // index entries.
            result = Arrays.copyOf(d, index);
            break;
          }
        }
      }
    }

    return result;
  }

  public static final Object[] toArray(Collection<?> collection, Object[] array) {

    int size = collection.size();
    Object[] result;

    if (size == 0) {
      result = array;
      // For an empty collection the caller's array is returned with its first slot nulled, marking
      // where the contents end.
      if (array.length > 0) {
        array[0] = null;
      }
    } else {
      Iterator it = collection.iterator();
      if (!it.hasNext()) {
        result = array;
        if (array.length > 0) {
          array[0] = null;
        }
      } else {
        // A new array of the same component type is created only when the given one is shorter
        // than size(); otherwise the elements go straight into the caller's array.
        Object newArray = array.length >= size ? array : Array.newInstance(array.getClass().getComponentType(), size);

        result = (Object[])newArray;
        int index = 0;

        while (true) {
          result[index++] = it.next();

          if (index >= result.length) {

            if (!it.hasNext()) {
              break;
            }

            int newSize = index * 3 + 1 >>> 1;
            if (newSize <= index) {
              newSize = 2147483645;
              if (index >= 2147483645) {
                throw new OutOfMemoryError();
              }
            }
            result = Arrays.copyOf(result, newSize);

          } else if (!it.hasNext()) {

            int newSize = index;
            // Only a copied array is trimmed. The caller's own array keeps its length and gets a
            // null right after the last element. index is below its length here, so that slot
            // exists.
            result = result == array ? result : Arrays.copyOf(result, newSize);

            if (result == array) {
              array[index] = null;
              return array;
            }
            break;
          }
        }
      }
    }
    return result;
  }
}

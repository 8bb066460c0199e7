/*
 * Creates an ArrayIterator over the given array, returned as a plain Iterator.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterators {
   public static final <T> Iterator<T> iteratorOf(T[] array) {
      return new ArrayIterator<>(array);
   }
}

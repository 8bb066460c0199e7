/*
 * Exposes an array as a java.util.Iterator by wrapping it in an ArrayIterator.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIteratorKt {
    public static final <T> Iterator<T> iterator(T[] array) {
        return new ArrayIterator<>(array);
    }
}

/*
 * Static array helpers: create an array of the same element type, hash nested contents, and check
 * an exclusive end index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public class ArrayUtils2 {
    public static final <T> T[] newArrayOf(T[] reference, int size) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), size);
    }

    public static <T> int deepHashCodeOf(T[] array) {
        return Arrays.deepHashCode(array);
    }

    public static final void checkToIndex(int toIndex, int size) {
        // An index equal to size passes as an exclusive end; 6 with size 5 throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

}

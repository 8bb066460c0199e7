/*
 * Helpers for building mutable lists, freezing them, creating singleton lists and copying arrays
 * for varargs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.collections.builders.ListBuilder;

public class Lists3 {

    public static final <T> Object[] copyArray(T[] a, boolean isVarargs) {

        // An array whose runtime type is exactly Object[] is reused. Any other array, such as a
        // String[], is copied into a real Object[], so storing an Integer later cannot throw
        // ArrayStoreException.
        return (isVarargs && Objects2.equal(a.getClass(), Object[].class)) ? a : Arrays.copyOf(a, a.length, Object[].class);
    }

    public static <E> List<E> newList() {
        // The builder's default capacity.
        return new ListBuilder<>(10);
    }

    public static <E> List<E> withCapacity(int capacity) {
        return new ListBuilder<>(capacity);
    }

    public static <T> List<T> singletonList(T o) {
        return Collections.singletonList(o);
    }

    public static <E> List<E> asImmutable(List<E> list) {
        // Accepts only ListBuilder; any other list throws ClassCastException.
        return ((ListBuilder<E>) list).build();
    }

    public static <T> T[] clearAt(int i, T[] objects) {
        // An index past the end is ignored, but a negative index still throws.
        if (i < objects.length) objects[i] = null;
        return objects;
    }
}

/*
 * Null-tolerant helpers for hashing, equality and class names; the four extra equality methods all
 * delegate to safeEquals.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ObjectUtils {
    public static int hashCodeOf(@Nullable Object value) {
        // null hashes to 0.
        return value == null ? 0 : value.hashCode();
    }

    public static boolean safeEquals(@Nullable Object a, @Nullable Object b) {
        // The same reference, two nulls included, is equal; one null against a non-null is unequal
        // without calling equals.
        return a == b || a != null && b != null && a.equals(b);
    }

    public static String classNameOf(@Nullable final Class<?> clazz) {
        // null gives the text "null", so objectClassName(null) also gives "null".
        return clazz == null ? "null" : clazz.getName();
    }

    public static String objectClassName(@Nullable final Object obj) {
        return classNameOf(obj == null ? null : obj.getClass());
    }

    /** The same test as {@link #safeEquals}, under the names the callers use. */
    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        return safeEquals(a, b);
    }

    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return safeEquals(a, b);
    }

    public static boolean equals(@Nullable Object a, @Nullable Object b) {
        return safeEquals(a, b);
    }

    public static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
        return safeEquals(a, b);
    }
}

/*
 * Null-tolerant equality and varargs hashing helpers.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHelper {
    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal through the identity check.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}

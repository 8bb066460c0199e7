/*
 * Null-safe equality: true for the same reference, including two nulls, or when a non-null first
 * argument's equals accepts the second.
 */
package unnamed;

public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

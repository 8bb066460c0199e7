/*
 * Throws an IllegalArgumentException whose message is str followed by both objects; it never
 * returns.
 */
package unnamed;

public final class Check {
    public static void failWithMessage(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }
}

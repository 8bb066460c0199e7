/*
 * Generic identity function that returns its argument unchanged, null included.
 */
package unnamed;

public final class IdentityHelper {
    public static <T> T identity(T t) {
        return t;
    }
}

/*
 * Returns its argument unchanged, including null.
 */
package unnamed;

public final class StringGuards {
    public static String identity(String str) {
        return str;
    }
}

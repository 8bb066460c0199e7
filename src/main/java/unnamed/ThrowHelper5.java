/*
 * Throws IllegalStateException whose message is the value appended to the prefix.
 */
package unnamed;

public final class ThrowHelper5 {

    public static void throwIllegalState(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }
}

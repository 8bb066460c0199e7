/*
 * Throws an IllegalArgumentException whose message is the given text with the number appended.
 */
package unnamed;

public final class ArgumentChecks2 {
    public static void throwWithValue(final String s, final long n) {
        throw new IllegalArgumentException(new StringBuilder(s).append(n).toString());
    }
}

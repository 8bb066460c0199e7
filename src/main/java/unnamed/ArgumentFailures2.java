/*
 * Throws an IllegalArgumentException whose message is the prefix followed by the float value.
 */
package unnamed;

public final class ArgumentFailures2 {
    public static void fail(String prefix, float xy) {
        throw new IllegalArgumentException(prefix + xy);
    }
}

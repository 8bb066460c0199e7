/*
 * Throws an IllegalArgumentException whose message joins the given text and number.
 */
package unnamed;

public final class ArgumentErrors7 {
    public static void fail(String product, int value) {
        throw new IllegalArgumentException(product + value);
    }
}

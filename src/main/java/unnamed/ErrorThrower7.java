/*
 * Throws an IllegalStateException whose message is the text followed by the value.
 */
package unnamed;

public final class ErrorThrower7 {

    public static void fail(String message, Object value) {
        throw new IllegalStateException((message + value).toString());
    }
}

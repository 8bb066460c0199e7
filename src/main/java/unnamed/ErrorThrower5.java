/*
 * Appends a value to a message prefix and throws it as an IllegalArgumentException, so it never
 * returns normally.
 */
package unnamed;

public final class ErrorThrower5 {
    public static void fail(StringBuilder sb, Object value) {
        sb.append(value);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }
}

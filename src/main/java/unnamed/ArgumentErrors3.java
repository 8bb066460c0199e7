package unnamed;

public final class ArgumentErrors3 {
    /**
     * Throws an IllegalArgumentException whose message is the supplied message followed by the number and the value.
     */
    public static void fail(String message, int paramName, Object paramValue) {
        // No separators are added: "bad", 3, "x" gives "bad3x".
        throw new IllegalArgumentException(new StringBuilder(message).append(paramName).append(paramValue).toString());
    }
}

package unnamed;

public final class ArgumentChecks {

    /**
     * Throws an {@link IllegalArgumentException} with the given message.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

package unnamed;

public final class ThrowHelper3 {
    /**
     * Always throws; the message is prefix followed directly by value.
     */
    public static void throwIllegalArgument(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }
}

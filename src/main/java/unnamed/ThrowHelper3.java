package unnamed;

public final class ThrowHelper3 {
    /**
     * Always throws; the message is string followed directly by object.
     */
    public static void throwIllegalArgument(String string, Object object) {
        throw new IllegalArgumentException(string + object);
    }
}

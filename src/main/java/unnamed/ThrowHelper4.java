package unnamed;

public final class ThrowHelper4 {
    /**
     * The text is message, value and upperBound joined with no separator.
     */
    public static void fail(String message, Object value, Object upperBound) {
        StringBuilder builder = new StringBuilder(message).append(value);
        String text = builder.append(upperBound).toString();
        throw new IllegalArgumentException(text);
    }
}

package unnamed;

public final class NumberFormatThrower {
    /**
     * Always throws, with prefix followed by value as the message; ("bad: ", 7) gives "bad: 7".
     */
    public static void throwNumberFormat(String prefix, Object value) {
        throw new NumberFormatException(new StringBuilder(prefix).append(value).toString());
    }
}

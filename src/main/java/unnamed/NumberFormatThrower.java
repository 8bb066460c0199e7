package unnamed;

public final class NumberFormatThrower {
    /**
     * Always throws, with str followed by obj as the message; ("bad: ", 7) gives "bad: 7".
     */
    public static void throwNumberFormat(String str, Object obj) {
        throw new NumberFormatException(new StringBuilder(str).append(obj).toString());
    }
}

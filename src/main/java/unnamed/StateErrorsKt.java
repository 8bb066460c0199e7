package unnamed;

public final class StateErrorsKt {
    /**
     * Always throws. The message is prefix followed by value, so "size " and 3 give "size 3".
     */
    public static void _throw(String prefix, int value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }
}

package unnamed;

public final class StateErrorsKt {
    /**
     * Always throws. The message is s followed by i, so "size " and 3 give "size 3".
     */
    public static void _throw(String s, int i) {
        StringBuilder message = new StringBuilder(s).append(i);
        throw new IllegalStateException(message.toString());
    }
}

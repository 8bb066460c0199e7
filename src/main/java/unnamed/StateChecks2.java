package unnamed;

public final class StateChecks2 {
    /**
     * Never returns normally. The message is String.format(format, args), thrown as
     * IllegalStateException.
     */
    public static void fail(String format, Object[] args) {
        throw new IllegalStateException(String.format(format, args));
    }
}

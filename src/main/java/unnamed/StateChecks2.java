package unnamed;

public final class StateChecks2 {
    /**
     * Never returns normally. The message is String.format(str, objArr), thrown as
     * IllegalStateException.
     */
    public static void fail(String str, Object[] objArr) {
        throw new IllegalStateException(String.format(str, objArr));
    }
}

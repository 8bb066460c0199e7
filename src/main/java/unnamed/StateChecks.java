package unnamed;

public final class StateChecks {
    /**
     * Always throws; the message is str followed by the string form of obj.
     */
    public static void throwIllegalState(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }
}

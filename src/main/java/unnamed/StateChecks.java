package unnamed;

public final class StateChecks {
    /**
     * Always throws; the message is prefix followed by the string form of value.
     */
    public static void throwIllegalState(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }
}

package unnamed;

public final class RangeErrorsKt {
    /**
     * Never returns. Example: "index: " with 5 gives the message "index: 5".
     */
    public static void throwRangeError(String str, long j) {
        throw new IllegalArgumentException(new StringBuilder(str).append(j).toString());
    }
}

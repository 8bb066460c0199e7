package unnamed;

public final class ThrowUtils {

    /**
     * This method throws a runtime exception with supplied message added with some data.
     *
     * @param message the message for the runtime exception.
     * @param causeDataFirst the first data that caused this situation.
     * @param causeDataSecond the second data that caused this situation.
     *
     * @param cause the cause of the exception.
     */
    public static void throwWithMessage(final String message,
                                        final Object causeDataFirst,
                                        final Object causeDataSecond,
                                        final Throwable cause) {
        // The data is appended right after message with no separator, and null data shows as
        // "null". A null message makes the StringBuilder constructor throw NullPointerException.
        // This method never returns normally.
        throw new RuntimeException(new StringBuilder(message)
                .append(causeDataFirst).append(causeDataSecond).toString(), cause);
    }
}

/*
 * Static wrappers that forward each condition, reference and message unchanged to the matching
 * Preconditions3 state, null or argument check.
 */
package unnamed;

public final class Checks2 {
    /**
     * Runs a state check, not a logging call, so a false condition fails with the formatted
     * message.
     */
    public static void logWhen(boolean condition, String errorMessageTemplate, Object... errorMessageArgs) {
        Preconditions3.checkState(condition, errorMessageTemplate, errorMessageArgs);
    }

    public static <T> T requireValue(T reference) {
        return Preconditions3.checkNotNull(reference);
    }

    /**
     * Returns the checked reference. The second argument is only the error message, not a fallback
     * value.
     */
    public static <T> T orDefault(T reference, Object errorMessage) {
        return Preconditions3.checkNotNull(reference, errorMessage);
    }

    public static void assertTrue(boolean condition) {
        Preconditions3.checkArgument(condition);
    }

    public static <T> T requireFormatted(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        return Preconditions3.checkNotNull(reference, errorMessageTemplate, errorMessageArgs);
    }

    public static void assertWith(boolean condition, Object errorMessage) {
        Preconditions3.checkArgument(condition, errorMessage);
    }

    public static void assertState(boolean condition) {
        Preconditions3.checkState(condition);
    }

    /**
     * A false expr fails as an argument check with the formatted message.
     */
    public static void failWhen(boolean expr, String message, Object... args) {
        Preconditions3.checkArgument(expr, message, args);
    }
}

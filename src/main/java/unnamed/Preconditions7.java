/*
 * Null checks that either return the value or throw with a specific message.
 */
package unnamed;

public final class Preconditions7 {
    public static <T> void requireSet(T value, Class<T> type) {
        if(value == null) {
            // For a null value with String.class the message is "java.lang.String must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNullProvision(T value) {
        if(value == null) {
            NullCheck.throwNpe("Cannot return null from a non-@Nullable @Provides method");
        }

        return value;
    }

    public static <T> T requireNonNullValue(T value) {
        if(value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

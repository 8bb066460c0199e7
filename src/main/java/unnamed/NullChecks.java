/*
 * Static helpers that throw NullPointerException for null values or null parameters, with or
 * without a message. The two uninitialised-property helpers instead delegate to
 * Objects2.throwUninitialized.
 */
package unnamed;

public final class NullChecks {
    public static String requireNonNullString(final String value) {
        // getClass() dereferences the value, so a null argument throws NullPointerException before
        // anything is returned.
        value.getClass();
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /** Fails for a null value, with the message the caller gives. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwParameterIsNull(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }

    /** Fails for a late-initialised property read before it was set. */
    public static void throwUninitializedProperty(String propertyName) {
        Objects2.throwUninitialized(propertyName);
    }

    /**
     * Behaves like throwUninitializedProperty and delegates to the same Objects2 call.
     */
    public static void reportNull(String propertyName) {
        Objects2.throwUninitialized(propertyName);
    }

    public static void reportNull(Class<?> owner, String method, String parameterName) {
        // The message names the owner's fully qualified class, the method and the parameter, for
        // example "method a.B.save, parameter name".
        throw new NullPointerException("Parameter specified as non-null is null: method " + owner.getName() + "." + method + ", parameter " + parameterName);
    }
}

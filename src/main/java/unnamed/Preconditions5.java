package unnamed;

import java.util.Objects;

/**
 * Preconditions helper.
 */
public final class Preconditions5 {

    /**
     * Checks dependency is set.
     *
     * @param dependency Object to be checked is not null.
     * @param name       Name of the object to show in the error message.
     */
    public static <T> void checkSet(T dependency, Class<T> name) {
        if (dependency == null) {
            // Example message: "java.lang.String must be set". A class without a canonical name
            // prints "null must be set".
            throw new IllegalStateException(name.getCanonicalName() + " must be set");
        }
    }

    /**
     * Checks object is non null on object graph.
     *
     * @param object Object to be checked is not null.
     * @return object passed in argument.
     */
    public static <T> T checkProvided(T object) {
        if (object != null) {
            return object;
        }
        // Reports through Failures.nullPointer with a fixed message, unlike requireNonNull.
        Failures.nullPointer("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    /**
     * Checks reference is not null.
     *
     * @param reference Reference to be checked is not null.
     * @return reference passed in argument.
     */
    public static <T> T requireNonNull(T reference) {
        // On null this throws NullPointerException with no message.
        return Objects.requireNonNull(reference);
    }

    /**
     * Checks reference is not null.
     *
     * @param reference Reference to be checked is not null.
     * @return reference passed in argument.
     */
    public static <T> T requireNonNullWithMessage (
            T reference,
            String message
    ) {
        if (reference != null) {
            return reference;
        }
        // The caller's message is passed through unchanged. Null is returned only if nullPointer
        // returns.
        Failures.nullPointer(message);
        return null;
    }
}

/*
 * Holds two helpers that always throw; each checks the message for null first, so a null message
 * raises NullPointerException instead of the named exception.
 */
package unnamed;

import java.util.Objects;

public final class PreconditionsKt2 {

    /** Throws [IllegalArgumentException] with [message]. */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(Objects.requireNonNull(message).toString());
    }

    /** Throws [IllegalStateException] with [message]. */
    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(Objects.requireNonNull(message).toString());
    }
}

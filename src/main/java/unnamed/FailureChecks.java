/*
 * Wraps condition checks that report through other reporters when a requirement is false. Also
 * provides null checks that return their value, so they can be used inline.
 */
package unnamed;

import java.util.Objects;

public final class FailureChecks {
    
    public static void failIf(boolean requirement, String error) {
        if (!requirement) {
            ErrorReporter.fail(error);
        }
    }
    
    public static void failIfDisabled(boolean requirement, String error) {
        if (!requirement) {
            Preconditions.fail(error);
        }
    }
    
    public static <T> T requireNotNullValue(T value) {
        Objects.requireNonNull(value);
        
        return value;
    }
    
    public static <T> T requireNonNullOr(T value, String message) {
        if (value != null) {
            return value;
        }
        
        // The null return is reached only if throwNullPointer returns without throwing.
        ExceptionReporter.throwNullPointer(message);
        return null;
    }
}

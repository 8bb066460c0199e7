/*
 * Throws IllegalStateException with code and message joined by a comma.
 */
package unnamed;

public final class IllegalStates2 {
    public static void throwState(Object code, int message) {
        throw new IllegalStateException(code + ", " + message);
    }
}

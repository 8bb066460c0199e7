/*
 * Throws an IllegalStateException whose message is the five arguments joined in order with no
 * separators.
 */
package unnamed;

public final class IllegalStates {
    public static void fail(String state, Object replacement, Object key, Object queue, Object entry) {
        throw new IllegalStateException(
                new StringBuilder(state).append(replacement)
                        .append(key).append(queue).append(entry).toString()
        );
    }
}

package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds shared helpers that only ever end by throwing.
 */
public final class Errors {
    // Signals that an exhaustive when matched none of its branches.
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // Fails with the message as an IllegalStateException.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

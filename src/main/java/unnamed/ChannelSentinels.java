/*
 * Holds two shared tagged sentinel objects and converts milliseconds to nanoseconds with a cap.
 */
package unnamed;

public final class ChannelSentinels {

    public static final Tagged removedTask;

    public static final Tagged closedEmpty;

    static {
        removedTask = new Tagged("REMOVED_TASK");
        closedEmpty = new Tagged("CLOSED_EMPTY");
    }

    public static final Tagged getClosedEmpty() {
        return closedEmpty;
    }

    public static final Tagged getRemovedTask() {
        return removedTask;
    }

    /**
     * Zero or negative gives 0, and 5 gives 5,000,000; from 9223372036854 upward the result is
     * capped at Long.MAX_VALUE, since larger products would overflow a long.
     */
    public static final long toNanos(long milliseconds) {
        if (milliseconds <= 0) {
            return 0L;
        }
        return milliseconds >= 9223372036854L ? Long.MAX_VALUE : milliseconds * 1000000L;
    }
}

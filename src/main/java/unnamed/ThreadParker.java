package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Thread parking helper.
 */
public final class ThreadParker {

    /**
     * Parks the current thread for at most the given number of nanoseconds,
     * capped at 2147483647999999999 ns.
     */
    public static void parkCapped(Object blocker, long nanos) {
        // Values up to the cap pass unchanged. Larger values, including Long.MAX_VALUE, are
        // clamped.
        LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L));
    }
}

/*
 * Tallies successes and failures in thread-safe atomic counters, which callers can also read or
 * change directly through the public fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounters {
    public final AtomicInteger successCount = new AtomicInteger();
    public final AtomicInteger failureCount = new AtomicInteger();

    public void recordFailure() {
        this.failureCount.getAndIncrement();
    }

    public void recordSuccess() {
        this.successCount.getAndIncrement();
    }

    public void reset() {
        this.failureCount.set(0);
    }
}

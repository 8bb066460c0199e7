/*
 * Hands out process-wide ids from an atomic counter; it starts at 42, so the first call returns
 * 43.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(42);

    public static final long nextId() {
        return counter.incrementAndGet();
    }
}

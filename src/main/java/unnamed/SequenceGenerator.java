package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out increasing IDs from one shared AtomicLong that starts at 42, so the first ID is 43.
 */
public final class SequenceGenerator {
    public static final AtomicLong counter = new AtomicLong(42L);

    public static final long nextId() {
        return counter.incrementAndGet();
    }
}

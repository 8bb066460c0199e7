package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out a new int id on every call, counted across the whole process. */
public final class Generations {
    private static final AtomicInteger counter = new AtomicInteger();

    private Generations() {
    }

    public static int next() {
        return counter.incrementAndGet();
    }
}

/*
 * Wraps an AtomicInteger seeded by the constructor. getAndIncrement returns the old value, while
 * increment and decrement return the new one, each as one atomic step.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter3 {
    public final AtomicInteger counter;

    public Counter3(int value) {
        this.counter = new AtomicInteger(value);
    }

    public final int getAndIncrement() {
        return counter.getAndIncrement();
    }

    public final int decrement() {
        return counter.decrementAndGet();
    }

    public final int current() {
        return counter.get();
    }

    public final int increment() {
        return counter.incrementAndGet();
    }
}

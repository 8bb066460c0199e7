/*
 * Each call fetches the calling thread's generator instead of keeping one, so one instance can
 * serve many threads.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Uses a {@link ThreadLocalRandom} as the source of randomness.
 */
public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return (Random)random;
    }

    @Override
    public int nextInt(int start, int end) {
        // The end bound is exclusive; start must be below end, otherwise IllegalArgumentException
        // is thrown.
        return ThreadLocalRandom.current().nextInt(start, end);
    }

    @Override
    public long nextLong(long start, long end) {
        return ThreadLocalRandom.current().nextLong(start, end);
    }
}

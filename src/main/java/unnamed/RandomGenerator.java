/*
 * Abstract random source: subclasses supply bit, bounded, int and long draws, and the two range
 * methods derive uniform values in [from, until) from them. Default is a serializable singleton
 * that forwards every call to implementation, which Providers.provider builds once at class
 * initialisation. Serializing Default writes SerializedInstance, whose readResolve returns
 * Default, so reading it back gives the same shared object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomGenerator {
    public static final DefaultRandom Default = new DefaultRandom(null);
    public static final RandomGenerator implementation = Providers.provider.construct();

    public static final RandomGenerator getImplementation() {
        return implementation;
    }

    public abstract int nextIntBits(int n);

    public abstract int nextIntBounded(int n);

    public abstract int nextInt2();

    public abstract long nextLong2();

    /**
     * Half-open range [from, until), as the fallback loop shows.
     */
    public int nextIntInRange(int from, int until) {
        RandomRangesKt.checkIntRangeNotEmpty(from, until);
        int mod = until - from;
        // mod == MIN_VALUE is a width of 2^31 that overflowed: for example, from = MIN_VALUE and until
        // = 0. It is still a power of two. Other negative widths fall back to drawing ints until
        // one lands in range.
        if (mod > 0 || mod == Integer.MIN_VALUE) {
            // -mod & mod keeps only the lowest set bit, so it equals mod just for powers of two.
            // For example, from 10 and until 18 give mod 8 and floorLog2 3, so three random bits
            // give 0..7 and the result is 10..17.
            if ((-mod & mod) == mod) {
                return from + nextIntBits(RandomRangesKt.floorLog2(mod));
            }
            while (true) {
                // Rejection sampling on a non-negative 31-bit draw. rnd - n + (mod - 1) overflows
                // to a negative value only when rnd falls in the last partial block of mod values,
                // and those draws are retried so every remainder is equally likely.
                int rnd = nextInt2() >>> 1;
                int n = rnd % mod;
                if (rnd - n + (mod - 1) >= 0) {
                    return from + n;
                }
            }
        } else {
            // The width here exceeds 2^31, so more than half of all ints qualify and fewer than
            // two draws are needed on average.
            int rnd;
            do {
                rnd = nextInt2();
            } while (from > rnd || rnd >= until);
            return rnd;
        }
    }

    public long nextLongInRange(long from, long until) {
        RandomRangesKt.checkLongRangeNotEmpty(from, until);
        long mod = until - from;
        if (mod > 0) {
            long r;
            if ((-mod & mod) == mod) {
                // Splits the power-of-two width into its high and low 32-bit halves.
                int n = (int) (mod >>> 32);
                int l = (int) mod;
                if (l != 0) {
                    // For a width below 2^32, draw floorLog2(l) bits; the mask keeps the value
                    // unsigned.
                    r = ((long) nextIntBits(RandomRangesKt.floorLog2(l))) & 4294967295L;
                } else if (n != 1) {
                    // For a width of 2^(32+k), k high bits are shifted up and 32 random low bits
                    // are added; width 2^34 gives n 4, two high bits and a result of 0..2^34-1.
                    r = (((long) nextIntBits(RandomRangesKt.floorLog2(n))) << 32) + (((long) nextInt2()) & 4294967295L);
                } else {
                    // For a width of exactly 2^32, one full int is read as unsigned.
                    r = ((long) nextInt2()) & 4294967295L;
                }
                return r + from;
            }
            while (true) {
                // Uses the same rejection test as the int version, on a 63-bit draw.
                long rnd = nextLong2() >>> 1;
                long n = rnd % mod;
                if (rnd - n + (mod - 1) >= 0) {
                    return n + from;
                }
            }
        } else {
            // Also reached when until - from overflows; longs are drawn until one falls in range.
            long rnd;
            do {
                rnd = nextLong2();
            } while (from > rnd || rnd >= until);
            return rnd;
        }
    }

    public static final class DefaultRandom extends RandomGenerator implements Serializable {
        public DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        @Override // unnamed.RandomGenerator
        public int nextIntBits(int bitCount) {
            return RandomGenerator.getImplementation().nextIntBits(bitCount);
        }

        @Override // unnamed.RandomGenerator
        public int nextIntBounded(int bound) {
            return RandomGenerator.getImplementation().nextIntBounded(bound);
        }

        @Override // unnamed.RandomGenerator
        public int nextInt2() {
            return RandomGenerator.getImplementation().nextInt2();
        }

        @Override // unnamed.RandomGenerator
        public long nextLong2() {
            return RandomGenerator.getImplementation().nextLong2();
        }

        @Override // unnamed.RandomGenerator
        public int nextIntInRange(int from, int until) {
            return RandomGenerator.getImplementation().nextIntInRange(from, until);
        }

        @Override // unnamed.RandomGenerator
        public long nextLongInRange(long from, long until) {
            return RandomGenerator.getImplementation().nextLongInRange(from, until);
        }

        /**
         * Direct deserialization is refused; only the proxy path restores an instance.
         */
        private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
            throw new InvalidObjectException("Deserialization is supported via proxy only");
        }

        private final Object writeReplace() {
            return SerializedInstance.INSTANCE;
        }

        public static final class SerializedInstance implements Serializable {
            private static final long serialVersionUID = 0L;
            public static final SerializedInstance INSTANCE = new SerializedInstance();

            /**
             * Maps every deserialized proxy to the shared Default.
             */
            private final Object readResolve() {
                return RandomGenerator.Default;
            }
        }
    }
}

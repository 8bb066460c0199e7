/*
 * Implements RandomGenerator by delegating each method to the java.util.Random that subclasses
 * supply through getRandom().
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomGenerator {
    @Override
    public int nextIntBounded(int bound) {
        return this.getRandom().nextInt(bound);
    }

    @Override
    public int nextInt2() {
        return this.getRandom().nextInt();
    }

    @Override
    public int nextIntBits(int bits) {
        // Draws a full int and passes it, together with bits, to RandomRangesKt.takeHighBits.
        return RandomRangesKt.takeHighBits(this.getRandom().nextInt(), bits);
    }

    @Override
    public long nextLong2() {
        return this.getRandom().nextLong();
    }

    public abstract Random getRandom();
}

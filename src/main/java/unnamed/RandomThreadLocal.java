/*
 * Gives each thread its own java.util.Random, created on first get.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    public Random initialValue() {
        return new Random();
    }
}

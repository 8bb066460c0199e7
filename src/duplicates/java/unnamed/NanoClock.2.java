/*
 * Tick source whose now() reads System.nanoTime(), shared through INSTANCE.
 */
package unnamed;

public final class NanoClock extends TickSource {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long now() {
        return System.nanoTime();
    }
}

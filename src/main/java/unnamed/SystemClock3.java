package unnamed;

/**
 * A standard implementation of Clock to use normally, which is implemented using System#currentTimeMillis().
 *
 */
public class SystemClock3 implements Clock3 {

    /**
     * Returns the current time in milliseconds.
     *
     * @return the current time in milliseconds.
     */
    @Override
    public long currentTimeMillis() {
        // This is wall-clock time, so it can jump when the system clock is changed.
        return System.currentTimeMillis();
    }
}

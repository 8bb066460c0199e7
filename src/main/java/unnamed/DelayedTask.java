/*
 * Runnable base carrying a delay and a paused flag for subclasses. The no-argument constructor
 * starts with zero delay and not paused.
 */
package unnamed;

public abstract class DelayedTask implements Runnable {

    public DelayedTask(long delay, boolean isPaused) {
        this.delay = delay;
        this.isPaused = isPaused;
    }

    public DelayedTask() {
        this(0L, false);
    }

    public boolean isPaused;

    public long delay;
}

/*
 * Accepts Runnable tasks, with postDelayed also taking a delay in milliseconds.
 */
package unnamed;

public interface Scheduler4 {
    void post(Runnable task);

    void postDelayed(long delayMillis, Runnable task);
}

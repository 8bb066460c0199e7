/*
 * Declares delay access, task submission, a readiness check and flushing.
 */
package unnamed;

public interface DelayedExecutor {

    long getDelay();

    void setDelay(long delay);

    void execute(Runnable task);

    boolean isReady();

    void flush();
}

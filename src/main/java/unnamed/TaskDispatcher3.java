/*
 * Abstracts running a Runnable and asking whether the caller is on the main thread.
 */
package unnamed;

public interface TaskDispatcher3 {
    void execute(Runnable runnable);

    boolean isMainThread();
}

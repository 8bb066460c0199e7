/*
 * Runs the wrapped Runnable and discards any RuntimeException it throws; Errors still propagate.
 */
package unnamed;

public final class SafeRunnable implements Runnable {
    public final Runnable delegate;

    public SafeRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.delegate;
        try {
            runnable.run();
        } catch (RuntimeException e) {
            // runtime failures of the delegate are swallowed
        }
    }
}

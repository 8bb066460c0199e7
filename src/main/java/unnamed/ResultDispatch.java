/*
 * Runnable that delivers a stored initialization result to the listener's onStart, so it can be
 * posted to another thread's handler.
 */
package unnamed;

public final class ResultDispatch implements Runnable {
    public final Callback4 listener;
    public final InitializationResult result;

    public ResultDispatch(Callback4 listener, InitializationResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        listener.onStart(result);
    }
}

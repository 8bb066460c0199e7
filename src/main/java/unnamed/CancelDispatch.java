/*
 * Runnable that calls the listener's onFinish when run, so the call can be posted to a handler.
 */
package unnamed;

public final class CancelDispatch implements Runnable {
    public final Callback4 listener;

    public CancelDispatch(Callback4 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onFinish();
    }
}

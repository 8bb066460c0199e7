/*
 * Defers calling a callback with 0.0 boxed as Float, which FloatSourceObserver posts after a load
 * error.
 */
package unnamed;

public final class ZeroCallbackRunnable implements Runnable {

    public final UnaryFunction callback;

    public ZeroCallbackRunnable(UnaryFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(Float.valueOf(0.0f));
    }
}

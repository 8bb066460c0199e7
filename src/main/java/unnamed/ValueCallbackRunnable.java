/*
 * Defers calling a callback with a fixed float, boxed to Float when run, so FloatSourceObserver
 * can post values to the main handler.
 */
package unnamed;

public final class ValueCallbackRunnable implements Runnable {

    public final UnaryFunction callback;

    public final float value;

    public ValueCallbackRunnable(UnaryFunction callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        this.callback.invoke(Float.valueOf(this.value));
    }
}

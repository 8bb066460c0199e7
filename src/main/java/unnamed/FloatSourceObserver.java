/*
 * Subscribes to a float LoadRequest and forwards each value to an optional callback on the main
 * thread. The constructor registers this object as the request's listener and sets its repeating
 * flag. onValue unboxes the value and hands it to onFloatValue, while onError sends 0.0 instead.
 * On the main thread the callback runs directly; otherwise a runnable is posted to the main
 * handler.
 */
package unnamed;

import kotlin.Unit;

public final class FloatSourceObserver implements LoadCallbacks {

    public final LoadRequest<Float> floatSource;

    /**
     * Read once per event into a local, so a replacement takes effect from the next event; while
     * null, values and errors are dropped.
     */
    public UnaryFunction<? super Float, Unit> callback;

    public FloatSourceObserver(LoadRequest<Float> floatSource) {
        floatSource.getClass();
        this.floatSource = floatSource;
        floatSource.setListener(this);
        floatSource.setRepeatingFlag(true);
    }

    public final void setCallback(UnaryFunction<? super Float, Unit> callback) {
        this.callback = callback;
    }

    public void onFloatValue(LoadRequest<Float> producer, int index, float value) {
        producer.getClass();
        LoadCallbacks.super.onValue(producer, index, value);
        UnaryFunction<? super Float, Unit> observer = this.callback;
        if (observer != null) {
            if (MainThreadPoster.isMainThread()) {
                observer.invoke(value);
            } else {
                MainThreadPoster.getMainHandler().post(new ValueCallbackRunnable(observer, value));
            }
        }
    }

    @Override
    public void onCleared(LoadRequest producer, int index) {
        LoadCallbacks.super.onCleared(producer, index);
    }

    public final void reset() {
        LoadRequest.setResult$default(this.floatSource, null, 1, null);
    }

    @Override
    public void onError(LoadRequest producer, int index, Throwable error) {
        producer.getClass();
        error.getClass();
        LoadCallbacks.super.onError(producer, index, error);
        UnaryFunction<? super Float, Unit> observer = this.callback;
        if (observer != null) {
            if (MainThreadPoster.isMainThread()) {
                observer.invoke(0.0f);
            } else {
                MainThreadPoster.getMainHandler().post(new ZeroCallbackRunnable(observer));
            }
        }
    }

    @Override
    public void onValue(LoadRequest producer, int index, Object value) {
        // The value must be a Number; anything else throws ClassCastException.
        onFloatValue(producer, index, ((Number) value).floatValue());
    }
}

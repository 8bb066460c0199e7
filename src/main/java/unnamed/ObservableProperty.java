/*
 * Holds a value behind optional hooks, and any hook left null is skipped. A read passes the stored
 * value through readTransform without changing it. A write first passes the new value through
 * writeTransform, stores the result, and then tells changeListener whether the stored value
 * changed.
 */
package unnamed;

import kotlin.Unit;

public final class ObservableProperty<T> extends ValueBridge<T> {

    public T value;
    public final UnaryFunction<Boolean, Unit> changeListener;
    public final UnaryFunction<T, T> writeTransform;
    public final UnaryFunction<T, T> readTransform;

    public ObservableProperty(T value, UnaryFunction<? super Boolean, Unit> changeListener, UnaryFunction<? super T, ? extends T> writeTransform, UnaryFunction<? super T, ? extends T> readTransform) {
        this.value = value;
        this.changeListener = (UnaryFunction<Boolean, Unit>) ((UnaryFunction) changeListener);
        this.writeTransform = (UnaryFunction<T, T>) ((UnaryFunction) writeTransform);
        this.readTransform = (UnaryFunction<T, T>) ((UnaryFunction) readTransform);
    }

    @Override
    public T produce() {
        UnaryFunction<T, T> readTransform = this.readTransform;
        T value = this.value;
        return readTransform != null ? readTransform.invoke(value) : value;
    }

    @Override
    public void consume(T t) {
        T oldValue = this.value;
        UnaryFunction<T, T> writeTransform = this.writeTransform;
        if (writeTransform != null) {
            t = writeTransform.invoke(t);
        }
        this.value = t;
        UnaryFunction<Boolean, Unit> changeListener = this.changeListener;
        if (changeListener != null) {
            // The comparison uses the transformed value against the previous stored one, so a
            // write that transforms to an equal value reports false.
            changeListener.invoke(!Objects2.areEqual(oldValue, t));
        }
    }
}

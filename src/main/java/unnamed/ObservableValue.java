/*
 * A preference value that reports each write: put first lets the subclass handle the value, then
 * notifies the single listener if one is set.
 */
package unnamed;

import kotlin.Unit;

public abstract class ObservableValue<T> extends PrefStore<T> {
    public UnaryFunction<? super T, Unit> listener;

    public ObservableValue(StringListSource<?> baseStore, String key) {
        super(baseStore, key);
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public final void setListener(UnaryFunction<? super T, Unit> listener) {
        this.listener = listener;
    }

    public abstract void handleValue(T t);

    @Override
    public final void put(T value) {
        handleValue(value);
        UnaryFunction<? super T, Unit> unaryFunction = this.listener;
        if (unaryFunction != null) {
            unaryFunction.invoke(value);
        }
    }
}

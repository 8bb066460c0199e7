package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property of a CallbackGuard: a value that passes through guard and beforeChange (each may be
 * null) when it is set and tells onChange whether it changed, so the guard can fire its callback.
 */
public final class GuardedValue<T> implements ReadWriteProperty<Object, T> {
    private T value;
    private final Function1<Boolean, Unit> onChange;
    private final Function1<? super T, ? extends T> guard;
    private final Function1<? super T, ? extends T> beforeChange;

    public GuardedValue(T value, Function1<Boolean, Unit> onChange, Function1<? super T, ? extends T> guard,
            Function1<? super T, ? extends T> beforeChange) {
        this.onChange = onChange;
        this.guard = guard;
        this.beforeChange = beforeChange;
        this.value = transform(value);
    }

    private T transform(T newValue) {
        if (guard != null) {
            newValue = guard.invoke(newValue);
        }
        if (beforeChange != null) {
            newValue = beforeChange.invoke(newValue);
        }
        return newValue;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T newValue) {
        T stored = transform(newValue);
        boolean changed = !Objects.equals(stored, value);
        value = stored;
        onChange.invoke(changed);
    }
}

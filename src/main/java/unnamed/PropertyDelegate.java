/*
 * Backs a Kotlin delegated property: each read of the property calls read(), and each assignment
 * calls write().
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class PropertyDelegate<T> {

    public final T getValue(Object ref, KProperty<?> p) {
        return read();
    }

    public final void setValue(Object ref, KProperty<?> p, T value) {
        write(value);
    }

    public abstract T read();

    public abstract void write(T value);

}

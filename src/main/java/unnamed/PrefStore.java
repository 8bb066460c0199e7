package unnamed;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Base of the preference delegates: one setting of a settings holder, kept under one key of the
 * holder's store. Subclasses read and write the value in the store's own type.
 */
public abstract class PrefStore<T> implements ReadWriteProperty<Object, T> {
    public final StringListSource<?> store;
    public String key;

    public PrefStore(StringListSource<?> store, String key) {
        this.store = store;
        this.key = key;
    }

    public abstract T get();

    public abstract void put(T value);

    public final StringListSource<?> getStore() {
        return store;
    }

    /** The key in the store: the holder may adjust it, e.g. with a prefix of its own. */
    public final String getKey() {
        return store.normalize(key);
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        keyFrom(property);
        return get();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        keyFrom(property);
        put(value);
    }

    // A setting whose key the code leaves empty is kept under its property's name, so that no two
    // settings of a holder share one key.
    private void keyFrom(KProperty<?> property) {
        if (key.isEmpty()) {
            key = property.getName();
        }
    }
}

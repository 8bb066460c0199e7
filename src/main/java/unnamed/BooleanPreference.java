/*
 * Boolean preference bound to a key in a backing store. Reads fall back to defaultValue, and
 * values pushed through handleValue are written to the store.
 */
package unnamed;

public class BooleanPreference extends ObservableValue<Boolean> {
    public final boolean defaultValue;

    @Override
    public Boolean get() {
        // The store is fetched on every read, so the value is always current and not cached here.
        return getStore().get().getBoolean(getKey(), defaultValue);
    }

    public BooleanPreference(StringListSource<?> store, String key, boolean defaultValue) {
        super(store, key);
        this.defaultValue = defaultValue;
    }

    public void putValue(boolean value) {
        getStore().get().putBoolean(getKey(), value);
    }

    @Override
    public void handleValue(Boolean o) {
        putValue(o);
    }
}

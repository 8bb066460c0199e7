package unnamed;

import java.util.Set;

public class StringSetPreference<T extends SettingsStore2> extends ObservableValue {
    public final Set<String> defaultValues;

    public StringSetPreference(StringListSource<T> stringListSource, String key, Set<String> defaultValues) {
        super(stringListSource, key);
        this.defaultValues = defaultValues;
    }

    @Override // unnamed.ObservableValue
    public Set<String> get() {
        Preferences store = getStore().get();
        store.getClass();
        // When the key is absent, defaultValues is returned. The store must be a SettingsStore2,
        // or the cast throws.
        return ((SettingsStore2) store).getStringSet(getKey(), this.defaultValues);
    }

    public void setValue(Set<String> set) {
        Preferences store = getStore().get();
        store.getClass();
        ((SettingsStore2) store).putStringSet(getKey(), set);
    }

    @Override // unnamed.ObservableValue
    public void handleValue(Object value) {
        // The cast is unchecked, so a set holding non-String elements fails only when those
        // elements are read.
        setValue((Set<String>) value);
    }
}

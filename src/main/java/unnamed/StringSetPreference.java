package unnamed;

import java.util.Set;

public class StringSetPreference<T extends PreferenceStore> extends ObservableValue {
    public final Set<String> defaultValues;

    public StringSetPreference(StringListSource<T> stringListSource, String str, Set<String> set) {
        super(stringListSource, str);
        this.defaultValues = set;
    }

    @Override // unnamed.ObservableValue
    public Set<String> getValue() {
        KeyValueStore store = getStore().get();
        store.getClass();
        // When the key is absent, defaultValues is returned. The store must be a PreferenceStore,
        // or the cast throws.
        return ((PreferenceStore) store).getStringSet(getKey(), this.defaultValues);
    }

    public void setValue(Set<String> set) {
        KeyValueStore store = getStore().get();
        store.getClass();
        ((PreferenceStore) store).putStringSet(getKey(), set);
    }

    @Override // unnamed.ObservableValue
    public void setValue(Object obj) {
        // The cast is unchecked, so a set holding non-String elements fails only when those
        // elements are read.
        setValue((Set<String>) obj);
    }
}

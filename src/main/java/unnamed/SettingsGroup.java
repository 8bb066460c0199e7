package unnamed;

/**
 * A group of settings kept in another settings holder's store, each key under the group's prefix
 * (one widget's settings: "todo_widget_<id>_", "notes_widget_<id>_"). close() drops the group's
 * keys from the store.
 */
public class SettingsGroup<T extends Preferences> implements StringListSource<T>, Releasable<SettingsGroup<T>> {
    public final StringListSource<T> parent;
    public final String prefix;

    public SettingsGroup(StringListSource<T> parent, String prefix) {
        this.parent = parent;
        this.prefix = prefix;
    }

    @Override
    public T get() {
        return parent.get();
    }

    @Override
    public String normalize(String key) {
        return prefix + key;
    }

    @Override
    public void close() {
        T store = parent.get();
        for (String key : store.getAllKeys()) {
            if (key.startsWith(prefix)) {
                store.remove(key);
            }
        }
    }
}

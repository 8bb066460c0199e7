package unnamed;

/** Holds a lazily created {@link SortedIntArrayMap} of values by int key. */
public interface SparseArrayHolder {

    SortedIntArrayMap<Object> getStore();

    void setStore(SortedIntArrayMap<Object> store);

    default Object get(int key) {
        SortedIntArrayMap<Object> store = getStore();
        // No store means nothing was ever stored, so every key reads as null.
        if(store == null)
            return null;

        return store.get(key);
    }

    /** Stores {@code value} under {@code key}; a {@code null} value removes the key. */
    default SparseArrayHolder put(int key, Object value) {
        // Removing from an absent store does nothing, so a null put never creates a store.
        if(value == null) {
            SortedIntArrayMap<Object> store = getStore();
            if(store != null)
                store.removeAt(key);

            return this;
        }

        SortedIntArrayMap<Object> store = getStore();
        if(store == null) {
            // The store is created lazily, only on the first non-null put.
            store = new SortedIntArrayMap<>(0, 1, null);
            setStore(store);
        }

        store.insert(key, value);
        return this;
    }
}

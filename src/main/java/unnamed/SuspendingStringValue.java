/*
 * Adapts a single string value held by a subclass to the KeyValueStore2 cache contract.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendingStringValue implements KeyValueStore2 {

    /**
     * Returns the stored string only when its String.hashCode equals the state's content hash,
     * otherwise null; it completes without suspending.
     */
    public static Object loadEntry$suspendImpl(SuspendingStringValue store, CacheState state, Continuation<? super String> continuation) {
        String value = store.getValue();
        if (value == null || value.hashCode() != state.getContentHash()) {
            return null;
        }
        return value;
    }

    @Override
    public Object loadEntry(CacheState state, Continuation<? super String> continuation) {
        return loadEntry$suspendImpl(this, state, continuation);
    }

    @Override
    public void clear() {
        KeyValueStore2.super.clear();
        setValue(null);
    }

    @Override
    public boolean hasEntry(CacheState state, String key) {
        state.getClass();
        key.getClass();
        // Stores the key as the value, yet always reports that no entry exists.
        setValue(key);
        return false;
    }

    public abstract String getValue();

    public abstract void setValue(String value);
}

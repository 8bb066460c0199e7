/*
 * Keeps CloseableHolder values by key in insertion order, and clears holders when they are
 * replaced or when the whole store is cleared.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ViewModelStore {
    public final Map<Object, CloseableHolder> storeMap = new LinkedHashMap<>();

    public final void put(Object key, CloseableHolder holder) {
        holder.getClass();
        // Replacing a key clears the old holder at once; a new key has no previous value, so
        // nothing is cleared.
        CloseableHolder previous = this.storeMap.put(key, holder);
        if (previous != null) {
            previous.clear();
        }
    }

    public final void clearAll() {
        // The map is copied and emptied before any holder is cleared, so each holder's clear sees
        // an empty store and the loop runs over the copy.
        Map map = MapUtilsKt2.copyToMap(this.storeMap);
        this.storeMap.clear();
        for (CloseableHolder holder : (Collection<CloseableHolder>) map.values()) {
            holder.clear();
        }
    }

    public final CloseableHolder get(Object key) {
        return this.storeMap.get(key);
    }

    @Override
    public String toString() {
        String simpleName = ReflectionBridge.kotlinClass(getClass()).getSimpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        // With hash 0x1b6d3586 and keys a and b this gives ViewModelStore@1b6d3586(keys=[a, b]).
        String hexString = Integer.toString(hashCode(), RadixChecks.checkRadix(16));
        hexString.getClass();
        StringBuilder builder = new StringBuilder(simpleName).append("@").append(hexString).append("(keys=").append(keys()).append(")");
        return builder.toString();
    }

    public final Set<Object> keys() {
        return CollectionUtils4.toSet(this.storeMap.keySet());
    }
}

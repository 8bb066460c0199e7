/*
 * Caches one AsyncOperation per key in a LinkedHashMap, so the same pending or finished operation
 * can be reused for an equal input. keyOf turns each input into its map key, and no method here
 * removes entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public abstract class CachingMap<T, R> implements Cache<T, R> {
    public final Map<Object, AsyncOperation<R>> cache;

    public final CoroutineScope scope;

    public CachingMap(CoroutineScope scope) {
        this.scope = scope;
        this.cache = new LinkedHashMap<>();
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    /**
     * Override this to let several inputs share one entry; by default the input's own equals and
     * hashCode decide which inputs match.
     */
    public Object keyOf(T conversation) {
        return (Object) conversation;
    }

    @Override
    public AsyncOperation<R> get(T conversation) {
        return cache.get(keyOf(conversation));
    }

    @Override
    public void put(T conversation, AsyncOperation<R> op) {
        cache.put(keyOf(conversation), op);
    }
}

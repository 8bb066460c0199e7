package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * The load requests of a list's items, made in the list's scope: get gives the request held for an
 * item (null before one is put), lookup makes a new one through provide, put holds it.
 */
public abstract class LoadRequestProvider<T, R> implements AsyncCache<T, R> {
    public final CoroutineScope scope;
    public final Map<T, LoadRequest<R>> requests = new HashMap<>();

    public LoadRequestProvider(CoroutineScope scope) {
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public abstract LoadRequest<R> provide(T key);

    @Override
    public LoadRequest<R> get(T key) {
        return this.requests.get(key);
    }

    @Override
    public LoadRequest<R> lookup(T key) {
        return provide(key);
    }

    @Override
    public void put(T key, LoadRequest<R> item) {
        this.requests.put(key, item);
    }
}

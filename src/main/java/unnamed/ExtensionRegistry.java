/*
 * Keeps extension objects in a map keyed by their runtime class, plus an ordered list of
 * interceptors; withExtension and addInterceptor both return the registry for chaining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtensionRegistry implements ExtensionContainer {
    public final Map<Object, Object> extensions = new HashMap();
    public final List<Interceptor> interceptors = new ArrayList();

    @Override
    public Collection<Interceptor> getInterceptors() {
        // Callers get a read-only view that still reflects interceptors added later.
        return Collections.unmodifiableCollection(this.interceptors);
    }

    public ExtensionContainer withExtension(RequestBuilders extension) {
        // A second extension of the same class replaces the first.
        this.extensions.put(extension.getClass(), extension);
        return this;
    }

    @Override
    public <T> T getAttribute(String name, T defaultValue) {
        return this.extensions.containsKey(name) ? (T) this.extensions.get(name) : defaultValue;
    }

    @Override
    public final ExtensionRegistry addInterceptor(Interceptor interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }

    @Override
    public <T extends RequestBuilders> T getExtension(Class<T> type) {
        // Lookup is by exact runtime class, so an extension registered under a subclass is not
        // found under its supertype; absent types yield null.
        return (T) this.extensions.get(type);
    }
}

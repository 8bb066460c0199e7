/*
 * Dependency-injection factory that builds a new CacheStore2 from a Context and a CacheConfig2,
 * each pulled from its own Provider5. get() resolves both providers and hands the values to the
 * static newInstance, which does the construction.
 */
package unnamed;

import android.content.Context;

public final class CacheFactory implements Factory6<CacheStore2> {
    public final Provider5<Context> contextProvider;
    public final Provider5<CacheConfig2> cacheConfigProvider;

    public CacheFactory(Provider5<Context> contextProvider, Provider5<CacheConfig2> cacheConfigProvider) {
        this.contextProvider = contextProvider;
        this.cacheConfigProvider = cacheConfigProvider;
    }

    @Override
    public CacheStore2 get() {
        // Both providers are queried on every call, so each get() returns a fresh store.
        return newInstance(contextProvider.get(), cacheConfigProvider.get());
    }

    public static CacheFactory create(Provider5<Context> contextProvider, Provider5<CacheConfig2> cacheConfigProvider) {
        return new CacheFactory(contextProvider, cacheConfigProvider);
    }

    /**
     * config is typed Object and cast here, so any non-CacheConfig2 argument fails with
     * ClassCastException.
     */
    public static CacheStore2 newInstance(Context context, Object config) {
        return new CacheStore2(context, (CacheConfig2) config);
    }
}

/*
 * Reads integer application meta-data by key and memoizes one lookup per key. getMetaData keeps a
 * kotlin.Lazy per key in a concurrent map, built through JoinCondition2.delayable with the context
 * holder. Its lambda calls back into readMetaData, which queries the PackageManager. Any exception
 * on that path makes getMetaData return null.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用 meta-data 缓存读取
 */
public final class MetaDataCache {
    public final ContextHolder5 contextProvider;
    /**
     * 值缓存
     */
    public final ConcurrentHashMap<String, kotlin.Lazy<Integer>> cache;

    public MetaDataCache(final ContextHolder5 contextProvider) {
        this.contextProvider = contextProvider;
        this.cache = new ConcurrentHashMap<>();
    }

    public static Integer readMetaDataCallback(final MetaDataCache metaDataCache, final String s) {
        return metaDataCache.readMetaData(s);
    }

    public final Integer getMetaData(final String key) {
        try {
            ConcurrentHashMap<String, kotlin.Lazy<Integer>> cache = this.cache;
            kotlin.Lazy<Integer> value = cache.get(key);
            if (value == null) {
                kotlin.Lazy<Integer> created = JoinCondition2.delayable(this.contextProvider, () -> readMetaDataCallback(this, key));
                // putIfAbsent settles races between threads: if another thread stored a lazy
                // first, that one is returned and used, so all callers for a key share one lazy.
                value = cache.putIfAbsent(key, created);
                if (value == null) {
                    value = created;
                }
            }
            // An exception while getting the value, including one rethrown by readMetaData, is
            // caught below and turns into null.
            return (Integer) value.getValue();
        }
        catch (Exception ex) {
            return null;
        }
    }

    public final Integer readMetaData(final String s) {
        try {
            Context c = this.contextProvider.getContext();
            // Without a context there is nothing to query, so the result is null.
            if (c == null) {
                return null;
            }
            // 128: PackageManager.GET_META_DATA
            BaseBundle metaData = c.getPackageManager().getApplicationInfo(c.getPackageName(), 128).metaData;
            if (metaData != null) {
                // Bundle.getInt returns 0 for an absent key, so presence is checked first to
                // return null rather than a misleading 0.
                if (!metaData.containsKey(s)) {
                    metaData = null;
                }
                if (metaData != null) {
                    return metaData.getInt(s);
                }
            }
            return null;
        } catch (Throwable t) {
            // Checked exceptions from getApplicationInfo, such as
            // PackageManager.NameNotFoundException, propagate unchanged without being declared or
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

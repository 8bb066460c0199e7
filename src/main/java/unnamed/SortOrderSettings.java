/*
 * Stores integer sort-order settings in a key-value store under one key built from a screen id, a
 * scope and a scope key. storeValue removes the entry for a null value and otherwise writes the
 * int; readInt returns -1 when nothing is stored. The nested PrefixedPreferences binds a fixed
 * screen id and routes each call through the shared instance via the static delegate methods. The
 * preference, default, cache and status providers are created lazily without locking.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class SortOrderSettings extends NamedWorker {
    /**
     * The shared instance that PrefixedPreferences and its storage access go through.
     */
    public static final SortOrderSettings instance = new SortOrderSettings();
    public static final LiveValueItem preferenceKey = new LiveValueItem(SortOrderSettings.class.getName());
    /**
     * LazyThreadSafetyMode.NONE uses no locking, so each provider should first be reached from one
     * thread at a time.
     */
    public static final kotlin.Lazy preferencesProvider = LazyFactory.createLazyWithMode(
            LazyThreadSafetyMode.NONE, SortOrderSettings::createPreferences);
    public static final kotlin.Lazy defaultValueProvider = LazyFactory.createLazyWithMode(
            LazyThreadSafetyMode.NONE, SortOrderSettings::createDefaultSortOrder);
    public static final kotlin.Lazy cacheProvider =
            LazyFactory.createLazyWithMode(
                    LazyThreadSafetyMode.NONE, SortOrderSettings::createCache);
    public static final kotlin.Lazy statusProvider =
            LazyFactory.createLazyWithMode(
                    LazyThreadSafetyMode.NONE, SortOrderSettings::createDefaultStatus);

    public SortOrderSettings() {
        super(Edition.SORT);
    }

    public static FileCopyTask createPreferences() {
        return new FileCopyTask();
    }

    public static SingletonPrefix createDefaultSortOrder() {
        return SingletonPrefix.INSTANCE;
    }

    public static BookOrderPrefix createDefaultStatus() {
        return BookOrderPrefix.INSTANCE;
    }

    public static FileCopyTask2 createCache() {
        return new FileCopyTask2();
    }

    public final FileCopyTask2 getCache() {
        return (FileCopyTask2) SortOrderSettings.cacheProvider.getValue();
    }

    public final String buildFullKey(String screenId, String scope,
                                String scopeKey) {
        // For screenId "home", scope "grid" and scopeKey "size", the key is home, separator, grid,
        // separator, size.
        return buildPrefixKey(screenId, scope) + scopeKey;
    }

    public final void storeValue(String screenId, String scope, String scopeKey,
                            Integer newValue) {
        String fullKey = buildFullKey(screenId, scope, scopeKey);
        // A null value deletes the key instead of storing a sentinel.
        if (newValue == null) {
            get().remove(fullKey);
        } else {
            get().putInt(fullKey, newValue.intValue());
        }
    }

    public final int readInt(String screenId, String scope, String scopeKey) {
        String fullKey = buildFullKey(screenId, scope, scopeKey);
        // -1 stands for absent, so a stored -1 reads the same as no entry.
        return get().getInt(fullKey, -1);
    }

    public final FileCopyTask getPreferences() {
        return (FileCopyTask) SortOrderSettings.preferencesProvider.getValue();
    }

    // key parts are joined with the ASCII unit separator
    public final String buildPrefixKey(String screenId, String scope) {
        return screenId + "\u001f" + scope + "\u001f";
    }

    public final LiveValueItem getKey() {
        return SortOrderSettings.preferenceKey;
    }

    public static abstract class PrefixedPreferences {
        public final String prefix;

        public PrefixedPreferences(String prefix) {
            // A null prefix is rejected up front, since every key built later starts with it.
            prefix.getClass();
            this.prefix = prefix;
        }

        public final void putValue(String scope, String key, Integer newValue) {
            // Null scope or key is rejected; newValue may be null to clear the entry.
            scope.getClass();
            key.getClass();
            SortOrderSettings.delegateStoreValue(SortOrderSettings.instance,
                    prefix, scope, key, newValue);
        }

        public final String buildKey(String scope) {
            // Yields prefix, separator, scope, separator, ready for a key to be appended.
            scope.getClass();
            return SortOrderSettings.delegateBuildKey(SortOrderSettings.instance,
                    prefix, scope);
        }

        public final MmkvPreferences getStorage() {
            return SortOrderSettings.instance.get();
        }

        public final int getInt2(String scope, String key) {
            // Returns -1 when nothing is stored under the built key.
            scope.getClass();
            key.getClass();
            return SortOrderSettings.delegateReadInt(SortOrderSettings.instance,
                    prefix, scope, key);
        }
    }

    /**
     * The static delegates let the nested class reach the instance methods; each passes its
     * arguments through unchanged.
     */
    public final static int delegateReadInt(SortOrderSettings settings, String screenIdKey, String scopeKey, String key) {
        return settings.readInt(screenIdKey, scopeKey, key);
    }

    public final static String delegateBuildKey(SortOrderSettings settings, String screenIdKey, String scopeKey) {
        return settings.buildPrefixKey(screenIdKey, scopeKey);
    }

    public final static void delegateStoreValue(SortOrderSettings settings, String screenIdKey, String scopeKey, String key, Integer newValue) {
        settings.storeValue(screenIdKey, scopeKey, key, newValue);
    }
}

/*
 * Stores integer sort positions in a key-value store reached through the inherited get(), under
 * composite string keys. Each key joins a prefix, a value and a name with the unit separator
 * character. putOrRemove and getIntValue build that key through fullKey and prefixKey. PrefsScope
 * subclasses fix the prefix and reach the shared INSTANCE through the static forwarding helpers at
 * the end. Cache, store, type and resolver objects are built lazily on first access.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class SortOrderPrefs extends SourcedScreen {
    public final static SortOrderPrefs INSTANCE = new SortOrderPrefs();

    /**
     * The preference key's name is decoded from a byte array by StringDecoder when the class
     * initializes.
     */
    public final static LiveValueItem prefKey = new LiveValueItem(StringDecoder.decode(new byte[] {115, 111, 114, 116, 95, 111, 114, 100, 101, 114}));
    /**
     * LazyThreadSafetyMode.NONE builds each value on its first getValue call without locking, so
     * these holders assume first access from a single thread.
     */
    public final static Lazy cacheLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SortOrderPrefs::createCache);
    public final static Lazy typeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SortOrderPrefs::createType);
    public final static Lazy storeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SortOrderPrefs::createResolver);
    public final static Lazy resolverLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, SortOrderPrefs::createKeyResolver);

    public SortOrderPrefs() {

        super(DocumentType.SORT);
    }

    public LiveValueItem getKey() {

        return prefKey;
    }

    public SortOrderCache getCache() {

        return (SortOrderCache) cacheLazy.getValue();
    }

    public SortOrderStore getStore() {

        return (SortOrderStore) storeLazy.getValue();
    }

    // Key parts are joined with the unit separator character.
    public String prefixKey(String prefix, String value) {

        return prefix + '\u001f' + value + '\u001f';
    }

    public String fullKey(String prefix, String value, String name) {

        return this.prefixKey(prefix, value) + name;
    }

    public void putOrRemove(String prefix, String value, String name, Integer index) {

        String key = this.fullKey(prefix, value, name);
        // A null index deletes the key instead of storing a value, which clears a saved position.
        if(index == null) {
            this.get().remove(key);
        } else {
            this.get().putInt(key, index);
        }
    }

    public int getIntValue(String prefixKey, String valueKey, String source) {

        String key = this.fullKey(prefixKey, valueKey, source);
        // -1 is passed as the default for a key with no stored int.
        return this.get().getInt(key, -1);
    }

    public static SortOrderCache createCache() {

        return new SortOrderCache();
    }

    public static SortOrderType createType() {

        return SortOrderType.INSTANCE;
    }

    public static SortOrderStore createResolver() {

        return new SortOrderStore();
    }


    public static SortOrderResolver createKeyResolver() {

        return SortOrderResolver.INSTANCE;
    }

    /**
     * Binds scopeName as the first key part, so each scope writes a separate key range in the same
     * shared store.
     */
    public static abstract class PrefsScope {
        public final String scopeName;

        public PrefsScope(String scopeName) {

            this.scopeName = scopeName;
        }

        public final void put(String defaultName, String name, Integer index) {

            SortOrderPrefs.putOrRemoveOf(SortOrderPrefs.INSTANCE, scopeName, defaultName, name, index);
        }

        public final int getInt(String defaultName, String name) {

            return SortOrderPrefs.getIntValueOf(SortOrderPrefs.INSTANCE, scopeName, defaultName, name);
        }

        public final String getString(String name) {

            return SortOrderPrefs.prefixOf(SortOrderPrefs.INSTANCE, scopeName, name);
        }

        public final MmkvPreferences getSharedPrefs() {

            return SortOrderPrefs.INSTANCE.get();
        }
    }

    /**
     * Static forwarders that PrefsScope uses to call the instance methods on a given
     * SortOrderPrefs.
     */
    public static void putOrRemoveOf(SortOrderPrefs prefs, String prefix, String value, String name, Integer index) {

        prefs.putOrRemove(prefix, value, name, index);
    }

    public static int getIntValueOf(SortOrderPrefs prefs, String prefixKey, String valueKey, String source) {

        return prefs.getIntValue(prefixKey, valueKey, source);
    }

    public static String prefixOf(SortOrderPrefs prefs, String prefix, String value) {

        return prefs.prefixKey(prefix, value);
    }
}

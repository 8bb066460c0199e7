package unnamed;

import android.graphics.Typeface;

/**
 * Caches typefaces per FileOwner. Loading runs in the lifecycle scope of the given provider, and
 * cacheSize goes to the base binder.
 */
public final class TypefaceCache extends TextItemBinder<FileOwner> {
    public final AsyncCache<FileOwner, Typeface> cache;

    public TypefaceCache(LifecycleProvider lifecycleProvider, int cacheSize) {
        super(cacheSize);
        this.cache = new TypefaceLoader(LifecycleScopes.getLifecycleScope(lifecycleProvider));
    }

    @Override
    public AsyncCache<FileOwner, Typeface> getCache() {
        return this.cache;
    }

    @Override
    public String keyToString(FileOwner key) {
        // A null key throws a NullPointerException before it is used.
        key.getClass();
        return key.toString();
    }

    @Override
    public boolean isKeyValid(FileOwner key) {
        // Validity is decided entirely by the key's own isValid.
        key.getClass();
        return key.isValid();
    }
}

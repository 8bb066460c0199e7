/*
 * Binds font-family keys to text items: each key shows its toString text, counts as highlighted
 * when isValid is true, and has its Typeface loaded asynchronously through a cache tied to the
 * given owner's lifecycle scope. Each key's load is a lazy task that awaits FontManager's
 * ensureTask for that key; cacheSize goes to the base binder.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class TypefaceCache extends TextItemBinder<FileOwner> {
    public final AsyncCache<FileOwner, Typeface> cache;

    public TypefaceCache(LifecycleOwner lifecycleProvider, int cacheSize) {
        super(cacheSize);
        // A family's typeface is the one its fonts folder gives once fetched.
        this.cache = new LoadRequestProvider<FileOwner, Typeface>(LifecycleScopes.getLifecycleScope(lifecycleProvider)) {
            @Override
            public LoadRequest<Typeface> provide(FileOwner key) {
                return FlowBuilder.lazyTask((UseCase<Unit, Typeface>) (unit, continuation) -> FontManager.INSTANCE.ensureTask(key).await(continuation), getScope());
            }
        };
    }

    @Override
    public AsyncCache<FileOwner, Typeface> getCache() {
        return this.cache;
    }

    @Override
    public String getText(FileOwner key) {
        // getClass throws on a null key before toString runs.
        key.getClass();
        return key.toString();
    }

    @Override
    public boolean isHighlighted(FileOwner key) {
        key.getClass();
        return key.isValid();
    }
}

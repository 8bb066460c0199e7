/*
 * Binds LoadedFile items as text rows that show the item's name and highlight the current item. It
 * also supplies a typeface cache whose loading runs in the lifecycle owner's scope.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.lifecycle.LifecycleOwner;

public final class FontTypefaceAdapter extends TextItemBinder<LoadedFile> {
    public final AsyncCache<LoadedFile, Typeface> typefaceCache;

    public FontTypefaceAdapter(LifecycleOwner lifecycleOwner, int layresId) {
        super(layresId);
        lifecycleOwner.getClass();
        // The cache is created once per adapter and tied to the lifecycle scope of the owner
        // passed in.
        this.typefaceCache = new TypefaceLoader2(LifecycleScopes.getLifecycleScope(lifecycleOwner));
    }

    @Override
    public boolean isHighlighted(LoadedFile item) {
        item.getClass();
        return item.isCurrent();
    }

    @Override
    public AsyncCache<LoadedFile, Typeface> getCache() {
        return this.typefaceCache;
    }

    @Override
    public String getText(LoadedFile item) {
        item.getClass();
        return item.getName();
    }
}

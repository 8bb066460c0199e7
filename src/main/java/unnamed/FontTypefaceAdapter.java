package unnamed;

import android.graphics.Typeface;

public final class FontTypefaceAdapter extends TextItemBinder<LoadedFile> {
    public final AsyncCache<LoadedFile, Typeface> typefaceCache;

    public FontTypefaceAdapter(LifecycleProvider lifecycleOwner, int layresId) {
        lifecycleOwner.getClass();
        super(layresId);
        this.typefaceCache = new TypefaceLoader2(LifecycleScopes.getLifecycleScope(lifecycleOwner));
    }

    @Override
    public boolean highlighted(LoadedFile item) {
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

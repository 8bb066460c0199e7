package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ItemFetcher implements Converter4<jab, List<? extends LoadedFile>> {
    @Override
    public Object fetchItems(jab unit, Continuation<? super List<? extends LoadedFile>> continuation) {
        return FontManager.instance.getFontSources();
    }
}

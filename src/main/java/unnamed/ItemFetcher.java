package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ItemFetcher implements Converter4<Unit, List<? extends LoadedFile>> {
    @Override
    public Object fetchItems(Unit unit, Continuation<? super List<? extends LoadedFile>> continuation) {
        return FontManager.instance.getFontSources();
    }
}

/*
 * Use case that ignores its Unit input and returns the font manager's font sources at once,
 * without suspending.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ItemFetcher implements UseCase<Unit, List<? extends LoadedFile>> {
    @Override
    public Object exec(Unit unit, Continuation<? super List<? extends LoadedFile>> continuation) {
        return FontManager.INSTANCE.getFontSources();
    }
}

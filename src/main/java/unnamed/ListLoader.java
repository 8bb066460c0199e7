/*
 * A CachingMap keyed by theme mode: load builds the preview colors with a ThemeAttrLoader for the
 * key and runs that work asynchronously on the scope passed to the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the preview colors of a theme mode asynchronously.
 */
public final class ListLoader extends CachingMap<AppThemeMode, AppThemePreviewColors> {

    public ListLoader(@NonNull CoroutineScope coroutineScope) {
        super(coroutineScope);
    }

    @Override
    public AsyncOperation<AppThemePreviewColors> load(@NonNull AppThemeMode key) {
        return TaskExtKt.runAsync(TaskExtKt2.simplify(new ThemeAttrLoader(), key), getScope(), null, 2, null);
    }

}

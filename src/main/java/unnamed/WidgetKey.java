package unnamed;

import core.writer.App;
import kotlinx.coroutines.CoroutineScope;

/**
 * The note board widgets' items, one per widget id, loaded by NoteBoardWidgetDataTask.
 */
public final class WidgetKey extends BaseCache<PrintOptions> {
    public final UseCase<Integer, PrintOptions> loader = new NoteBoardWidgetDataTask();

    public WidgetKey(WidgetNoteBoard owner) {
        super(owner, PrintOptions.getDefault());
    }

    @Override
    public UseCase<Integer, PrintOptions> getCache() {
        return loader;
    }

    @Override
    public CoroutineScope getScheduler() {
        return SharedScope.sharedFlow;
    }

    @Override
    public boolean shouldPut(int widgetId, PrintOptions item) {
        // As the todo widgets' items: nothing is loaded before the app is ready, and an item that
        // still matches the settings and the notes is not loaded again.
        if (!App.Companion.isReady() || item.matchesConfig()) {
            return false;
        }
        return super.shouldPut(widgetId, item);
    }
}

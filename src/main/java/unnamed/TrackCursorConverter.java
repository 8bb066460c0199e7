package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.writer.activity.lock.LockLifecycleObserver;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Loads what a todo widget shows: the lines of the todo file as todo items, under the widget's
 * settings. While the app is locked the widget shows none of them.
 */
public final class TrackCursorConverter implements UseCase<Integer, TrackCursor> {
    public static final TrackCursorConverter instance = new TrackCursorConverter();

    @Override
    public Object exec(Integer widgetId, Continuation<? super TrackCursor> continuation) {
        TodoWidgetHelper helper = TodoWidgetHelper.INSTANCE;
        int version = helper.getWidgetCount();
        File file = helper.getTargetFile();
        List<String> lines = file.isFile() ? FilesKt.readLines(file, Charsets.UTF_8) : Collections.emptyList();
        return build(widgetId, file, lines, version);
    }

    /**
     * The widget's item for the file's lines at the given version of the file.
     */
    public final TrackCursor build(int widgetId, File file, List<String> lines, int version) {
        TodoWidget settings = MmkvConfigStore.getConstValue().getWidget(widgetId);
        int quantity = settings.getQuantity();
        boolean showDone = settings.getShowDone();
        if (LockLifecycleObserver.INSTANCE.isLockRequired()) {
            return new TrackCursor(widgetId, version, file, null, true, quantity, showDone);
        }
        List<TodoItem> entries = new ArrayList<>();
        for (int index = 0; index < lines.size(); index++) {
            TodoItem item = TodoItem.Companion.parse(widgetId, index, lines.get(index));
            if (item != null && (showDone || !item.isDone())) {
                entries.add(item);
            }
        }
        return new TrackCursor(widgetId, version, file, entries, false, quantity, showDone);
    }
}

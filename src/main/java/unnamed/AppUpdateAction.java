/*
 * Toggles one to-do line in the widget's backing text file and returns a rebuilt cursor for the
 * widget. It reads the file as UTF-8 lines and re-parses the line at the item's index. It writes
 * back only when that line still has the same content as the given item; otherwise it delegates to
 * TrackCursorConverter for a plain reload with no write. The file is written before the cursor is
 * built from the same lines.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class AppUpdateAction implements UseCase<TodoItem, TrackCursor> {

    /**
     * Toggles the item's line in the stored file when it still matches the given item;
     * otherwise falls back to a plain reload for the widget.
     */
    @Override
    public Object exec(TodoItem todo, Continuation<? super TrackCursor> continuation) {
        todo.getAppWidgetId();
        TodoWidgetHelper fileStore = TodoWidgetHelper.INSTANCE;
        File file = FileUtils.ensureFile(fileStore.getTargetFile(), false, 1, null);
        if (file == null) {
            StateErrors.fail("Required value was null.");
            return null;
        }
        // Copied into a mutable list so the toggled line can be replaced in place.
        ArrayList<String> fileLines = new ArrayList<>(FilesKt.readLines(file, Charsets.UTF_8));
        // Yields null when the index is past the end, e.g. index 5 in a three-line file.
        String line = CollectionsKt.getOrNull(fileLines, todo.getLineIndex());
        TodoItem todoItem = TodoItem.Companion.parse(todo.getAppWidgetId(), todo.getLineIndex(), line);
        // Guards against the file having changed since the item was shown, so a stale index never
        // toggles the wrong line.
        if (todoItem == null || !todoItem.hasSameContent(todo)) {
            return new TrackCursorConverter().exec(todo.getAppWidgetId(), continuation);
        }
        TodoItem updatedItem = todoItem.toggle();
        fileLines.set(todo.getLineIndex(), updatedItem.getRaw());

        // Joins with newlines and no prefix or suffix; limit -1 means nothing is truncated.
        String updatedRaw = CollectionsKt.joinToString(fileLines, "\n", "", "", -1, "...", null);
        int changedCount = fileStore.getWidgetCount() + 1;
        FilesKt.writeText(file, updatedRaw, Charsets.UTF_8);

        return TrackCursorConverter.instance.build(todo.getAppWidgetId(), file, fileLines, changedCount);
    }
}

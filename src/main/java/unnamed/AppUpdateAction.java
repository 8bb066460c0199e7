package unnamed;

import java.io.File;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class AppUpdateAction implements UseCase<TodoItem, UpdateResult> {

    /**
     * Toggles the item's line in the stored file when it still matches the given item;
     * otherwise falls back to a plain reload for the widget.
     */
    @Override
    public Object exec(TodoItem todo, Continuation<? super UpdateResult> continuation) {
        todo.getAppWidgetId();
        TodoWidgetFileStore fileStore = TodoWidgetFileStore.INSTANCE;
        File file = FileUtils2.ensureFile(fileStore.getTargetFile(), false, 1, null);
        if (file == null) {
            StateErrors.fail("Required value was null.");
            return null;
        }
        FileFactory fileFactory = FileFactory.instance;
        ArrayList<String> fileLines = StreamUtils.readLines(fileFactory.newAssetFile(file), null, 1, null);
        // An index past the end yields null, which makes the parse fail and sends the call to the
        // reload branch.
        String line = (String) CollectionUtils4.getOrNull(fileLines, todo.getLineIndex());
        TodoItem todoItem = TodoItem.Companion.parse(todo.getAppWidgetId(), todo.getLineIndex(), line);
        // Toggle only when the stored line still matches the tapped item; if the file changed
        // since the widget was drawn, reload instead of rewriting another line.
        if (todoItem == null || !todoItem.hasSameContent(todo)) {
            return new UpdateInstaller().install(todo.getAppWidgetId(), continuation);
        }
        TodoItem updatedItem = todoItem.toggle();
        fileLines.set(todo.getLineIndex(), updatedItem.getRaw());

        String updatedRaw = CollectionUtils4.joinToString(fileLines, "\n", null, null, 0, null, null, 62, null);
        int changedCount = fileStore.getItemCount() + 1;
        fileFactory.newBinarySink(file).child("no_update").write(updatedRaw);

        return UpdateInstaller.instance.install(todo.getAppWidgetId(), file, fileLines, changedCount);
    }
}

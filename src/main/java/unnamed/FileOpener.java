/*
 * Runs after a file is opened in the editor. It looks up the file's saved edit record by canonical
 * path and, if one is found, puts the cursor back at the record's text index and scrolls to it.
 */
package unnamed;

import androidx.annotation.NonNull;

import core.writer.activity.editor.EditorActivity;
import core.writer.db.AppDb;

import java.io.File;
import kotlin.Unit;

public final class FileOpener implements FileExporter2 {
    @NonNull
    public static Unit restoreCursor(EditorActivity activity, EditorScreen store, EditRecord snapshot) {
        // The lookup completes asynchronously in the activity's lifecycle scope, so the activity
        // may already be finishing. A null snapshot means no record was found for that path.
        if (snapshot != null && !activity.isFinishing()) {
            TextSelectionController.setCursor$default(store.getCursorOpt(), snapshot.getTextIndex(), false, 2, null);
            store.getScrollOpt().scrollToTarget(false);
        }

        return Unit.INSTANCE;
    }
    @Override
    public void exportFile(
            @NonNull final EditorActivity context,
            @NonNull final EditorScreen store,
            @NonNull final File file
    ) {
        FlowBuilder.createTask(
                AppDb.instance.getSnapshotDao().findByPath(FileUtils.getCanonicalPathOf(file)),
                LifecycleScopes.getLifecycleScope(context)
            )
            .onSuccess(
                value -> restoreCursor(context, store, value)
            )
            .start();
    }
}

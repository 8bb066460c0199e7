/*
 * When a file is opened in the editor, a task is posted that moves the cursor to the text's
 * current offset and scrolls it into view without animation.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class EditorSetupCallback implements EditorFileHandler {
    public static void resetCursorAndScroll(EditorController controller) {
        int position = controller.getTextOpt().getOffset();
        SelectionHelper.moveCursor$default(controller.getCursorOpt(), position, false, 2, null);
        controller.getScrollOpt().scrollToCursor(false);
    }

    @Override
    public void onFileOpened(EditorActivity activity, EditorController controller, File file) {
        activity.getClass();
        controller.getClass();
        file.getClass();
        // Posting runs the reset on a later turn of the activity's main handler, not inside
        // onFileOpened.
        MainHandlerProvider.forActivity(activity).post(() -> resetCursorAndScroll(controller));
    }
    
}

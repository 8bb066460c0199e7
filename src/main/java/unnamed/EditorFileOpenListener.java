/*
 * After an export callback, schedules a reset that moves the editor cursor to the text's cursor
 * offset and switches scrolling to non-animated.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class EditorFileOpenListener implements FileExporter2 {
    public static void resetCursorAndScroll(EditorScreen screen) {
        TextSelectionController.moveCursorTo$default(screen.getCursorOpt(), screen.getTextOpt().cursorOffset(), false, 2, null);
        screen.getScrollOpt().setAnimated(false);
    }

    @Override // unnamed.FileExporter2
    public void exportFile(EditorActivity editorActivity, EditorScreen screen, File file) {
        // The reset is posted to the activity's handler rather than run inline.
        HandlerPartsKt.getHandler(editorActivity).post(() -> resetCursorAndScroll(screen));
    }
}

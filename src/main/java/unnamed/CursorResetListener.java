/*
 * Moves the editor cursor back to position 0 when an export runs, and does nothing if both the
 * start and end are already 0.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class CursorResetListener implements FileExporter2 {

    @Override
    public void exportFile(EditorActivity editor, EditorScreen controller, File model) {

        // Start and end are checked separately, so a selection from 0 to 5 still counts as away
        // from 0 and is reset.
        final int start = controller.getCursorOpt().getStart();
        final int end = controller.getCursorOpt().getEnd();

        // Nothing to do when both cursor positions are already at 0.
        if (start == 0 && end == 0) return;

        CursorActions.moveCursor(controller.getCursorOpt(), 0, false, 2, null);
    }
}

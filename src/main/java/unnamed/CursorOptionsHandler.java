/*
 * When a file is opened, calls SelectionHelper.setPosition with position 0 unless the editor's
 * selection already starts and ends at 0.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class CursorOptionsHandler implements EditorFileHandler {
   @Override
   public void onFileOpened(EditorActivity activity, EditorView editor, File file) {
      int selectionStart = editor.getCursorOpt().getSelectionStart();
      int selectionEnd = editor.getCursorOpt().getSelectionEnd();
      // The call is made when either end is nonzero.
      if (selectionStart != 0 || selectionEnd != 0) {
         SelectionHelper.setPosition(editor.getCursorOpt(), 0, false, 2, null);
      }
   }
}

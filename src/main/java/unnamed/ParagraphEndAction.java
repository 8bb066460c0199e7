/*
 * Editor action for the PARAGRAPH_END style. It asks TextSelectionController for the line end
 * after the current cursor and moves the cursor there; when no position is found, the cursor is
 * left where it is.
 */
package unnamed;

import android.view.View;

public final class ParagraphEndAction extends ViewInteractionHandler {
    public final ActionType style;

    @Override
    public ActionType getInteractionView() {
        return this.style;
    }

    @Override
    public void handleInteraction(UndoBarFragment editor, View view) {
        Integer paragraphEnd = TextSelectionController.findLineEndAfter$default(editor.getEvents().getCursorOpt(), 0, 1, null);
        if (paragraphEnd != null) {
            TextSelectionController.setCursor$default(editor.getEvents().getCursorOpt(), paragraphEnd, false, 2, null);
        }
    }

    public ParagraphEndAction() {
        super(null);
        this.style = ActionType.PARAGRAPH_END;
    }
}

/*
 * Undo-bar action that, when used, finds the line start before the cursor and moves the cursor
 * there. Its action type is fixed to paragraph start.
 */
package unnamed;

import android.view.View;

public final class ParagraphStartAction extends ViewInteractionHandler {
    public final ActionType actionType;

    public ParagraphStartAction() {
        super(null);
        // Set once here; getInteractionView returns it.
        this.actionType = ActionType.PARAGRAPH_START;
    }

    @Override
    public ActionType getInteractionView() {
        return this.actionType;
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        // The start of the cursor's paragraph; without text there is none, and the cursor stays.
        Integer cursor = TextSelectionController.findLineStartBefore$default(undoBarFragment.getEvents().getCursorOpt(), 0, 1, null);
        if (cursor != null) {
            TextSelectionController.setCursor$default(undoBarFragment.getEvents().getCursorOpt(), cursor.intValue(), false, 2, null);
        }
    }
}

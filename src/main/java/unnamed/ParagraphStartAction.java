package unnamed;

import android.view.View;

public final class ParagraphStartAction extends ViewInteractionHandler {
    public final ActionType actionType;

    public ParagraphStartAction() {
        super(null);
        this.actionType = ActionType.PARAGRAPH_START;
    }

    @Override
    public ActionType getInteractionView() {
        return this.actionType;
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        // The cursor is optional; without one there is nothing to scroll into view, so the
        // interaction has no effect.
        Integer cursor = undoBarFragment.getState().getCursorOpt().getCursor();
        if (cursor != null) {
            TextSelectionController.scrollCursorIntoView$default(undoBarFragment.getState().getCursorOpt(), cursor.intValue(), false, 2, null);
        }
    }
}

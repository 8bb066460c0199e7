package unnamed;

import androidx.annotation.NonNull;

/**
 * Empties the editor's text, wherever the cursor is, as one edit that UNDO takes back.
 */
public final class ClearAction extends TextOptionChangeHandler {
    public final ActionType clearAction;

    public ClearAction() {
        clearAction = ActionType.CLEAR;
    }

    @Override
    public ActionType getInteractionView() {
        return clearAction;
    }

    @Override
    public void applyChange(
            @NonNull final UndoBarFragment fragment,
            @NonNull final Dimensions changeRequest,
            final boolean undoState
    ) {
        var text = fragment.getEvents().getTextOpt();
        text.deleteRange(0, text.getLength());
    }
}

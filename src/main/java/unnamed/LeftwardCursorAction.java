package unnamed;

import android.view.View;

/** The keyboard toolbar's left arrow: the cursor moves one character left, as up and down move it a line. */
public final class LeftwardCursorAction extends ViewInteractionHandler {
    public final ActionType direction = ActionType.LEFTWARD;

    public LeftwardCursorAction() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return this.direction;
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        // Motion 0 is left (TextSelectionController.moveSelection).
        undoBarFragment.getEvents().getCursorOpt().moveSelection(0);
    }
}

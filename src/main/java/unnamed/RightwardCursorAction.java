package unnamed;

import android.view.View;

/** The keyboard toolbar's right arrow: the cursor moves one character right, as up and down move it a line. */
public final class RightwardCursorAction extends ViewInteractionHandler {
    public final ActionType direction = ActionType.RIGHTWARD;

    public RightwardCursorAction() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return this.direction;
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        // Motion 2 is right (TextSelectionController.moveSelection).
        undoBarFragment.getEvents().getCursorOpt().moveSelection(2);
    }
}

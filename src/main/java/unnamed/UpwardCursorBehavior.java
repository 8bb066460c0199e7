package unnamed;

import android.view.View;

public final class UpwardCursorBehavior extends ViewInteractionHandler {
    public final ActionType direction;

    public UpwardCursorBehavior() {
        super(null);
        // Fixed direction, returned unchanged by getInteractionView.
        this.direction = ActionType.UPWARD;
    }

    @Override // unnamed.ViewInteractionHandler
    public ActionType getInteractionView() {
        return this.direction;
    }

    @Override // unnamed.ViewInteractionHandler
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        undoBarFragment.getClass();
        view.getClass();
        // The cursor moves one line up (motion 1), whatever view triggered the interaction.
        undoBarFragment.getEvents().getCursorOpt().moveSelection(1);
    }
}

package unnamed;

import android.view.View;

public final class DownwardNavigation extends ViewInteractionHandler {

    public final ActionType interactionItem = ActionType.DOWNWARD;

    public DownwardNavigation() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return interactionItem;
    }

    @Override
    public void handleInteraction(UndoBarFragment fragment, View view) {
        // Every interaction moves the cursor one line down (motion 3), whatever the view.
        fragment.getEvents().getCursorOpt().moveSelection(3);
    }
}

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
        // Every interaction sets cursor state 3, whatever the view. The view is never read.
        fragment.getController().getCursorOpt().setState(3);
    }
}

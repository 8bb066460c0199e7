/*
 * Interaction handler for the header action type: handleInteraction inserts a heading through the
 * fragment's ActivityCallbacks component, and canInteract removes the heading before deferring to
 * the base check.
 */
package unnamed;

import android.view.View;

public final class HeaderItem extends ViewInteractionHandler {
    public final ActionType viewType = ActionType.HEADER;

    public HeaderItem() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return this.viewType;
    }

    @Override
    public boolean canInteract(UndoBarFragment undoBarFragment, View view) {
        // Runs on every check, whatever the base class then returns.
        undoBarFragment.events().requireComponent(ActivityCallbacks.class).removeHeading();
        return super.canInteract(undoBarFragment, view);
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        undoBarFragment.events().requireComponent(ActivityCallbacks.class).insertHeading();
    }
}

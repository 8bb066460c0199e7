/*
 * Handler for the undo bar's UNDO action. It intercepts only while the events' undo option can
 * undo, and when it handles an interaction it performs the undo and then sends commands back to
 * the fragment.
 */
package unnamed;

import android.view.View;

public final class UndoAction extends ViewInteractionHandler {
    public final ActionType actionType = ActionType.UNDO;

    public UndoAction() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return this.actionType;
    }

    @Override
    public boolean shouldIntercept(UndoBarFragment undoBarFragment) {
        undoBarFragment.getClass();
        // A null fragment throws NullPointerException; the result depends only on whether undo is
        // currently possible.
        return undoBarFragment.getEvents().getUndoOpt().canUndo();
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        undoBarFragment.getClass();
        view.getClass();
        undoBarFragment.getEvents().getUndoOpt().undo();
        // After the undo, the fragment is sent UNDO first and then REDO, always in that order.
        undoBarFragment.onCommand(ActionType.UNDO);
        undoBarFragment.onCommand(ActionType.REDO);
    }
}

package unnamed;

import android.view.View;

public final class UndoAction extends ViewInteractionHandler {
    public final AdItem actionType = AdItem.UNDO;

    public UndoAction() {
        super(null);
    }

    @Override
    public AdItem getInteractionView() {
        return this.actionType;
    }

    @Override
    public boolean shouldIntercept(UndoBarFragment undoBarFragment) {
        // getClass() only forces a NullPointerException on a null argument.
        undoBarFragment.getClass();
        return undoBarFragment.getEditor().getUndoOpt().canUndo();
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        undoBarFragment.getClass();
        view.getClass();
        undoBarFragment.getEditor().getUndoOpt().undo();
        // Notifies for both UNDO and REDO, since one undo can change the state of either.
        undoBarFragment.onCommand(AdItem.UNDO);
        undoBarFragment.onCommand(AdItem.REDO);
    }
}

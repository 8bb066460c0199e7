/*
 * Editor-bar action offered only while the editor's undo history can redo; binding it applies one
 * redo, then notifies both history actions.
 */
package unnamed;

import android.view.View;

public final class RedoAction extends ViewHolderBinder {
    public final ActionType type;

    public RedoAction() {
        super(null);
        this.type = ActionType.REDO;
    }

    @Override
    public ActionType getBinding() {
        return this.type;
    }

    @Override
    public boolean canHandle(EditorBarFragment fragment) {
        fragment.getClass();
        return fragment.getEditor().getUndoOpt().canRedo();
    }

    @Override
    public void bind(EditorBarFragment fragment, View view) {
        fragment.getClass();
        view.getClass();
        // The redo runs before the dispatches, so both history actions see the updated undo state.
        fragment.getEditor().getUndoOpt().redo();
        fragment.dispatchHistoryAction(ActionType.UNDO);
        fragment.dispatchHistoryAction(ActionType.REDO);
    }
}

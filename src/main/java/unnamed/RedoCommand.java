/*
 * Undo-bar handler that performs a redo on the editor's undo history when one is available.
 */
package unnamed;

import android.view.View;

public final class RedoCommand extends ViewInteractionHandler {
    public final ActionType type;

    @Override
    public boolean shouldIntercept(UndoBarFragment editor) {
	// Intercepts only while the undo history has something to redo.
	return editor.getEvents().getUndoOpt().canRedo();
    }

    @Override
    public void handleInteraction(UndoBarFragment editor, View view) {
	editor.getEvents().getUndoOpt().redo();
	// After the redo, both UNDO and REDO are reported to the editor, UNDO first.
	editor.onCommand(ActionType.UNDO);
	editor.onCommand(ActionType.REDO);
    }

    @Override
    public ActionType getInteractionView() {
	return this.type;
    }


    public RedoCommand() {
	super(null);
	this.type = ActionType.REDO;
    }
}

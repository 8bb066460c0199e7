/*
 * An editor action of type THEMATIC_BREAK that asks the editor's ActivityCallbacks component to
 * insert a horizontal rule.
 */
package unnamed;

import android.view.View;

public final class ThematicBreakAction extends ViewInteractionHandler {
    public final ActionType type;

    @Override
    public ActionType getInteractionView() {
        return this.type;
    }

    @Override
    public void handleInteraction(UndoBarFragment editor, View view) {
        // These getClass() calls throw NullPointerException on a null editor or view before any
        // insertion runs.
        editor.getClass();
        view.getClass();
        // The markdown part decides what is inserted.
        editor.events().requireComponent(ActivityCallbacks.class).insertHorizontalRule();
    }

    public ThematicBreakAction() {
        super(null);
        this.type = ActionType.THEMATIC_BREAK;
    }
}

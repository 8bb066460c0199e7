package unnamed;

import android.view.View;

public final class ThematicBreakAction extends ViewInteractionHandler {
    public final ActionType type;

    @Override
    public ActionType getInteractionView() {
        return this.type;
    }

    @Override
    public void handleInteraction(Editor editor, View view) {
        editor.getClass();
        view.getClass();
        // Only emits ThematicBreakEvent. The editor's event listeners decide what is inserted.
        editor.events().of(ThematicBreakEvent.class).emit();
    }

    public ThematicBreakAction() {
        super(null);
        this.type = ActionType.THEMATIC_BREAK;
    }
}

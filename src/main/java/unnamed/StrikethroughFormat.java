package unnamed;

import android.view.View;

public final class StrikethroughFormat extends ViewInteractionHandler {
    public final ActionType strikethroughStyle = ActionType.STRIKETHROUGH;

    /**
     * The handled style is fixed to ActionType.STRIKETHROUGH.
     */
    public StrikethroughFormat() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return this.strikethroughStyle;
    }

    @Override
    public void handleInteraction(UndoBarFragment fragment, View view) {
        // Asks the markdown part to insert a strikethrough. The view argument is unused.
        fragment.events().requireComponent(ActivityCallbacks.class).insertStrikethrough();
    }
}

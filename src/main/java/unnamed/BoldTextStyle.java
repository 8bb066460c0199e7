package unnamed;

import android.view.View;

/**
 * Toolbar handler for the bold style. A click is forwarded to the markdown part (ActivityCallbacks),
 * as italic is.
 */
public final class BoldTextStyle extends ViewInteractionHandler {
    public final ActionType style = ActionType.BOLD;

    public BoldTextStyle() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return style;
    }

    @Override
    public void handleInteraction(UndoBarFragment componentProvider, View view) {
        componentProvider.events().requireComponent(ActivityCallbacks.class).insertBold();
    }
}

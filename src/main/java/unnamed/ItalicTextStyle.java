package unnamed;

import android.view.View;

/**
 * Toolbar handler for the italic style. A click is forwarded to the registered ItalicClickEvents
 * listener.
 */
public final class ItalicTextStyle extends ViewInteractionHandler {
    public final ActionType style = ActionType.ITALIC;

    public ItalicTextStyle() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return style;
    }

    @Override
    public void handleInteraction(UndoBarFragment componentProvider, View view) {
        componentProvider.events().requireComponent(ActivityCallbacks.class).insertItalic();
    }
}

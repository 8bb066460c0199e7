/*
 * Interaction handler fixed to ActionType.MORE: it reports that mode and, when handling an
 * interaction, has the UndoBarFragment release its resources while ignoring the given View.
 */
package unnamed;

import android.view.View;

public final class MoreModeHelper extends ViewInteractionHandler {

    public final ActionType mode;

    public MoreModeHelper() {
        super(null);
        this.mode = ActionType.MORE;
    }

    @Override
    public ActionType getInteractionView() {
        return mode;
    }

    @Override
    public void handleInteraction(UndoBarFragment view, View interaction) {
        view.releaseResources();
    }

}

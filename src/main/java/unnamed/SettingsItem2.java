/*
 * Interaction handler tagged as a setting action; handling an interaction resets the given
 * fragment and ignores the view.
 */
package unnamed;

import android.view.View;

public final class SettingsItem2 extends ViewInteractionHandler {

    public final ActionType category = ActionType.SETTING;

    public SettingsItem2() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return category;
    }

    @Override
    public void handleInteraction(UndoBarFragment fragment, View view) {
        fragment.reset();
    }

}

/*
 * Handler for the IMAGE action type: on interaction it asks the fragment's ActivityCallbacks
 * component to show the source picker. The container view is not used.
 */
package unnamed;

import android.view.View;

public final class ImageTypeHandler extends ViewInteractionHandler {
    public final ActionType type = ActionType.IMAGE;

    public ImageTypeHandler() {
        super(null);
    }

    @Override
    public ActionType getInteractionView() {
        return this.type;
    }

    @Override
    public void handleInteraction(UndoBarFragment activity, View container) {
        activity.events().requireComponent(ActivityCallbacks.class).showSourcePicker();
    }
}

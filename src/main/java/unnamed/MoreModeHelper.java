package unnamed;

import android.view.View;

public final class MoreModeHelper extends ViewInteractionHandler {

    public final AdItem mode;

    public MoreModeHelper() {
        super(null);
        this.mode = AdItem.MORE;
    }

    @Override
    public AdItem getInteractionView() {
        return mode;
    }

    @Override
    public void handleInteraction(UndoBarFragment view, View interaction) {
        view.releaseResources();
    }

}

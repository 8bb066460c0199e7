package unnamed;

import android.view.View;

public final class ImageTypeHandler extends ViewInteractionHandler {
    public final AdItem type = AdItem.IMAGE;

    public ImageTypeHandler() {
        super(null);
    }

    @Override
    public AdItem getInteractionView() {
        return this.type;
    }

    @Override
    public void handleInteraction(UndoBarFragment activity, View container) {
        activity.events().channel(ImageTapEvent.class).post();
    }
}

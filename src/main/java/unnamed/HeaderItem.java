package unnamed;

import android.view.View;

public final class HeaderItem extends ViewInteractionHandler {
    public final AdItem viewType = AdItem.HEADER;

    public HeaderItem() {
        super(null);
    }

    @Override
    public AdItem getViewType() {
        return this.viewType;
    }

    @Override
    public boolean canInteract(UndoBarFragment undoBarFragment, View view) {
        undoBarFragment.events().get(HeaderEvent.class).prepare();
        return super.canInteract(undoBarFragment, view);
    }

    @Override
    public void handleInteraction(UndoBarFragment undoBarFragment, View view) {
        undoBarFragment.events().get(HeaderEvent.class).handle();
    }
}

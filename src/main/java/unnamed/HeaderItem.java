package unnamed;

import android.view.View;

public final class HeaderItem extends ViewInteractionHandler {
    public final ActionType viewType = ActionType.HEADER;

    public HeaderItem() {
        super(null);
    }

    @Override
    public ActionType getViewType() {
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

package unnamed;

import android.content.Context;

public final class TopBehavior extends BaseAction {

    public final CardType position;

    @Override
    public CardType getPosition() {
        return this.position;
    }

    @Override
    public void applyAction(Context source, ActionContext context, boolean initial, boolean self) {
        // Both arguments are null-checked up front.
        source.getClass();
        context.getClass();
        // While the event source is showing, only the cursor is hidden; otherwise the editor
        // scrolls to offset zero instead.
        if (context.get(EventSource.class).isShowing()) {
            context.get(EditorEventsProvider.class).getEditor().getCursorOpt().hide();
        } else {
            context.get(EditorEventsProvider.class).getEditor().getScrollOpt().scrollTo(0.0F, null, true);
        }
    }

    public TopBehavior() {
        super();
        this.position = CardType.TOP;
    }
}

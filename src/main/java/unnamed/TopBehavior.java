package unnamed;

import android.content.Context;

public final class TopBehavior extends TopTool {

    public final BarPosition position;

    @Override
    public BarPosition getMode() {
        return this.position;
    }

    @Override
    public void onClick(Context source, ActionContext context, boolean initial, boolean self) {
        // Both arguments are null-checked up front.
        source.getClass();
        context.getClass();
        // While the keyboard is showing, the cursor moves to the start of the text; otherwise the
        // editor scrolls to offset zero instead.
        KeyboardMarginProvider keyboard = context.findComponent(KeyboardMarginProvider.class);
        if (keyboard != null && keyboard.isShowing()) {
            context.requireComponent(EditorEventsProvider.class).getScreen().getCursorOpt().moveCursorToStart();
        } else {
            context.requireComponent(EditorEventsProvider.class).getScreen().getScrollOpt().scrollBy(0.0F, null, true);
        }
    }

    public TopBehavior() {
        super();
        this.position = BarPosition.TOP;
    }
}

package unnamed;

import android.content.Context;

public final class BottomAction extends TopTool {
    public final BarPosition position = BarPosition.BOTTOM;

    @Override
    public BarPosition getMode() {
        return this.position;
    }

    @Override
    public void onClick(Context context, ActionContext requestChain, boolean z, boolean z2) {
        // While the keyboard is showing, the cursor moves to the end of the text. Otherwise the
        // editor scrolls to the end.
        KeyboardMarginProvider keyboard = requestChain.findComponent(KeyboardMarginProvider.class);
        if (keyboard != null && keyboard.isShowing()) {
            requestChain.requireComponent(EditorEventsProvider.class).getScreen().getCursorOpt().moveCursorToEnd();
        } else {
            requestChain.requireComponent(EditorEventsProvider.class).getScreen().getScrollOpt().scrollBy(1.0f, null, true);
        }
    }
}

package unnamed;

import android.content.Context;

public final class BottomAction extends TopTool {
    public final EditorMode position = EditorMode.BOTTOM;

    @Override
    public EditorMode getPosition() {
        return this.position;
    }

    @Override
    public void execute(Context context, ActionContext requestChain, boolean z, boolean z2) {
        // While the keyboard margin is showing, only the cursor is hidden. Otherwise the editor
        // scrolls to position 1.0f.
        if (requestChain.get(KeyboardMarginProvider.class).isShowing()) {
            requestChain.get(EditorEventsProvider.class).getEditor().getCursorOpt().hide();
        } else {
            requestChain.get(EditorEventsProvider.class).getEditor().getScrollOpt().scrollTo(1.0f, null, true);
        }
    }
}

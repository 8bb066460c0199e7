package unnamed;

import android.content.Context;

/**
 * Bottom placement: acts on the cursor while the list is showing, otherwise
 * scrolls the editor.
 */
public final class BottomSheetPlacement extends Action2 {
    public final ContextType position = ContextType.BOTTOM;

    @Override
    public ContextType createViewModel() {
        return position;
    }

    @Override
    public void dispatchEvent(Context context, ActionContext host, boolean forward, boolean vertical) {
        // forward and vertical are ignored; the result depends only on whether the list is
        // showing.
        if (host.requireComponent(ListHost.class).isShowing()) {
            host.requireComponent(EditorEvent.class).getEditor().getCursorOpt().moveToBottom();
        } else {
            // With no list showing, the editor is scrolled instead of moving the cursor.
            host.requireComponent(EditorEvent.class).getEditor().getScrollOpt().scrollTo(1.0F, null, true);
        }
    }
}

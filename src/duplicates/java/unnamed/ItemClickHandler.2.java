/*
 * Creates the list holder for a tool item and turns a selection into an event dispatch; subclasses
 * supply dispatchEvent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;

public abstract class ItemClickHandler extends ItemRenderer implements Function1 {

    public abstract void dispatchEvent(Context context, ActionContext host, boolean z, boolean z2);

    /**
     * The view type comes from the host and the primary type, and the holder is given this
     * handler.
     */
    @Override
    public final ItemDelegate createHolder(Host st) {
        int viewType = getViewType(st, getTypePrimary());
        return new EditorToolItem(getTypePrimary(), this, viewType);
    }

    @Override
    public final void applySelection(ViewState2 fn, View view, boolean z) {
        Context context = fn.getContext();
        // Falls back to the clicked view's context when the state has none.
        if (context == null) {
            context = view.getContext();
        }

        // The selection flag is passed through, and the second flag is always false here.
        dispatchEvent(context, fn.events(), z, false);
    }
}

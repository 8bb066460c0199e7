/*
 * Wires an adapter's click and long-click listeners so that the element at the clicked position,
 * if it is an ItemDecorationKey, handles the click. The listener is dismissed whenever that
 * handler returns false.
 */
package unnamed;

import android.view.View;

public final class DialogItemClicks {
    public static boolean handleLongClick(DelegatingListAdapter adapter, ScrollListener listener, View view, int holderType) {
        view.getClass();
        Object element = adapter.elementAt(holderType);
        if (element instanceof ItemDecorationKey) {
            if (!((ItemDecorationKey)element).handleClick(listener, view, true)) {
                listener.dismiss();
            }
            // Returns true for any ItemDecorationKey element, whether or not the listener was
            // dismissed. Any other element yields false.
            return true;
        }
        return false;
    }
    public static void handleClick(DelegatingListAdapter adapter, ScrollListener listener, View view, int holderType) {
        view.getClass();
        Object element = adapter.elementAt(holderType);
        if (element instanceof ItemDecorationKey) {
            if (!((ItemDecorationKey)element).handleClick(listener, view, false)) {
                listener.dismiss();
            }
        }
    }
    public static final void bindClick(ScrollListener listener, DelegatingListAdapter<?, ?> adapter) {
        listener.getClass();
        adapter.getClass();
        // The lambda captures the adapter and listener, so each later click looks up its element
        // afresh by position.
        adapter.setClickListener((view, holderType) -> DialogItemClicks.handleClick(adapter, listener, view, holderType));
    }
    public static final void bindLongClick(ScrollListener listener, DelegatingListAdapter<?, ?> adapter) {
        listener.getClass();
        adapter.getClass();
        adapter.setLongClickListener((view, holderType) -> DialogItemClicks.handleLongClick(adapter, listener, view, holderType));
    }
}

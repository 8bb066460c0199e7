/*
 * Returns the one ViewAttachListener stored in a view's tag slot. On first use it creates one,
 * registers it for attach-state changes and stores it there.
 */
package unnamed;

import android.view.View;

public final class ViewTagHelper {
    public static final ViewAttachListener getOrCreateAttachListener(View view) {
        Object tag = view.getTag(ItemIds.itemId);
        ViewAttachListener listener = tag instanceof ViewAttachListener ? (ViewAttachListener) tag : null;
        if (listener != null) {
            return listener;
        }

        // Checked again while holding the view's monitor, so two threads that both pass the first
        // check do not register two listeners. A tag of another type in this slot is replaced.
        synchronized (view) {
            Object current = view.getTag(ItemIds.itemId);
            ViewAttachListener existing = current instanceof ViewAttachListener ? (ViewAttachListener) current : null;
            if (existing != null) {
                return existing;
            }
            ViewAttachListener created = new ViewAttachListener(view);
            view.addOnAttachStateChangeListener(created);
            view.setTag(ItemIds.itemId, created);
            return created;
        }
    }
}

/*
 * Adapter that shows one fixed View. The constructor passes a one-element list holding it, every
 * created holder wraps that same view, and binding does nothing beyond null checks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHolderAdapter extends ColumnListAdapter<View, ItemViewHolder<View>> {

    public final View view;

    @Override
    public ItemViewHolder<View> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        // Every call wraps the same view instance, which relies on the list holding only that one
        // view.
        return new ItemViewHolder<>(this.view);
    }

    @Override
    public void bindItem(ItemViewHolder<View> holder, int position, View item, int payloadsSize) {
        holder.getClass();
        item.getClass();
    }

    public ViewHolderAdapter(View view) {
        // Collections.singletonList is immutable, so the item list cannot be changed in place.
        super(java.util.Collections.singletonList(view), null, 2, null);
        this.view = view;
    }
}

/*
 * RecyclerView holder that keeps the item view under its concrete type T, so callers reach it
 * without a cast.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder<T extends View>
extends RecyclerView.ViewHolder {
    public final T view;

    public ItemViewHolder(T view) {
        super(view);
        view.getClass();
        this.view = view;
    }

    public final T getView() {
        return this.view;
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A clickable adapter over a list of items: each row is bound with its item.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends ClickableRecyclerAdapter<T, VH> {
    public final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(List<? extends T> items, ItemClickListener clickListener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.clickListener = clickListener;
    }

    /** Kotlin's default-argument form: bit 1 of mask leaves out the items, bit 2 the listener. */
    public BaseRecyclerAdapter(List<? extends T> items, ItemClickListener clickListener, int mask, Object marker) {
        this((mask & 1) != 0 ? null : items, (mask & 2) != 0 ? null : clickListener);
    }

    public abstract void bindItem(VH holder, int position, T item, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position, get(position), getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<T> getItems() {
        return items;
    }

    public final T get(int position) {
        return items.get(position);
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public final void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Removes the item's row; an item that is not listed changes nothing. */
    public final boolean remove(T item) {
        int index = items.indexOf(item);
        if (index < 0) {
            return false;
        }
        items.remove(index);
        notifyItemRemoved(index);
        return true;
    }
}

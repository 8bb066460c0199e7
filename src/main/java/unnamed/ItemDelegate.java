package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws the rows of one item class in a MultiTypeAdapter: the adapter registers it with a class
 * and a view type (attach), asks it for view holders and has it bind them. A delegate that can
 * diff its items also implements DiffCallback.
 */
public abstract class ItemDelegate<T, VH extends RecyclerView.ViewHolder> {
    public MultiTypeAdapter adapter;
    public int viewType = -1;
    public Class<?> itemClass;

    public void attach(MultiTypeAdapter adapter, int viewType, Class<?> itemClass) {
        this.adapter = adapter;
        this.viewType = viewType;
        this.itemClass = itemClass;
    }

    /** The adapter this delegate was registered with; null before registration. */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public final int getViewType() {
        return viewType;
    }

    public final Class<?> getItemClass() {
        return itemClass;
    }

    public abstract VH createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent);

    public abstract void bindViewHolder(VH holder, int position, T item);

    /** Binds with the change payloads; by default the row is bound in full. */
    public void bindViewHolder(VH holder, int position, T item, List<Object> payloads) {
        bindViewHolder(holder, position, item);
    }

    /** True when the delegate used the click, so the adapter's own handler does not run. */
    public boolean onItemClick(VH holder, View view, T item, int position) {
        return false;
    }

    public boolean onItemLongClick(VH holder, View view, T item, int position) {
        return false;
    }
}

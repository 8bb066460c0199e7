package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter over a fixed array of views. Each position's view type equals its index, so onCreateViewHolder returns
 * the view for that position.
 */
public final class StaticViewAdapter extends RecyclerView.Adapter<ItemViewHolder<View>> {
    public final View[] views;

    public StaticViewAdapter(View... views) {
        super();
        views.getClass();
        this.views = views;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<View> holder, int position) {
        // Nothing to bind, because the views arrive ready.
        holder.getClass();
    }

    @Override
    public ItemViewHolder<View> onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        return new ItemViewHolder<>(this.views[viewType]);
    }

    @Override
    public void onViewRecycled(ItemViewHolder<View> holder) {
        holder.getClass();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return this.views.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter over a fixed array of views. Each position's view type equals its index, so Q returns
 * the view for that position.
 */
public final class StaticViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final View[] views;

    public StaticViewAdapter(View... views) {
        views.getClass();
        super();
        this.views = views;
    }

    @Override
    public void O(BaseViewHolder holder, int position) {
        // Nothing to bind, because the views arrive ready.
        holder.getClass();
    }

    @Override
    public BaseViewHolder Q(ViewGroup parent, int viewType) {
        parent.getClass();
        return new BaseViewHolder(this.views[viewType]);
    }

    @Override
    public void V(BaseViewHolder holder) {
        holder.getClass();
        super.V(holder);
    }

    @Override
    public int w() {
        return this.views.length;
    }

    @Override
    public int z(int position) {
        return position;
    }
}

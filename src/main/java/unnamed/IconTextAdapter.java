/*
 * RecyclerView adapter for Item2 rows, each showing an icon and a title. Every row has the same
 * fixed size, set from the width and height given to the constructor. createHolder inflates a
 * ListItemBinding5, wraps it in a BindingViewHolder and applies that size. bindItem then fills in
 * the image and title for each position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class IconTextAdapter extends ColumnListAdapter<Item2, BindingViewHolder<ListItemBinding5>> {
    public final int width;

    public final int height;

    /**
     * x and y go straight into RecyclerView.LayoutParams, so they may be pixel sizes or the
     * MATCH_PARENT and WRAP_CONTENT constants.
     */
    public IconTextAdapter(List<? extends Item2> list, int x, int y) {
        super(list, null, 2, null);
        this.width = x;
        this.height = y;
    }

    @Override
    public void bindItem(BindingViewHolder<ListItemBinding5> holder, int position, Item2 item, int bindFlags) {
        ListItemBinding5 itemViewBinding = holder.getBinding();
        itemViewBinding.image.setImageResource(item.getIconRes());
        itemViewBinding.title.setText(item.getTitle());
    }

    @Override
    public BindingViewHolder<ListItemBinding5> createHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // attachToParent is false because the RecyclerView adds item views itself; attaching here
        // would add them twice.
        ListItemBinding5 binding = Objects.requireNonNull(ListItemBinding5.inflate(layoutInflater, viewGroup, false));
        BindingViewHolder holder = new BindingViewHolder(binding);
        ((ListItemBinding5) holder.getBinding()).getRoot().setLayoutParams(new RecyclerView.LayoutParams(this.width, this.height));
        return (BindingViewHolder<ListItemBinding5>) holder;
    }
}

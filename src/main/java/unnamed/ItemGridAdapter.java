/*
 * Shows a list of MenuPage items, each drawn as its own five-column grid. createItemViewHolder
 * builds the grid view. bindItem fills that view with a fresh inner adapter for the page's items
 * and wires clicks and item state back to the owning ActionSheetFragment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.ratio.RatioRecyclerView;

import java.util.List;

public final class ItemGridAdapter extends ColumnListAdapter<MenuPage, SimpleViewHolder> {
    public final ActionSheetFragment owner;

    public ItemGridAdapter(ActionSheetFragment owner, List<MenuPage> items) {
        super(items, null, 2, null);
        this.owner = owner;
    }

    @Override
    public SimpleViewHolder createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        RatioRecyclerView view = new RatioRecyclerView(context);
        RatioCalculator.applyRatio(view, 4.0f, 5.0f, 0.8333333f);
        view.setLayoutManager(new GridLayoutManager(context, 5));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindItem(SimpleViewHolder holder, int position, MenuPage item, int viewType) {
        RecyclerView view = (RecyclerView) holder.view;
        // The inner grid is only rebuilt when a different page is bound.
        if (view.getTag(ActionIds.ITEM_TAG) == item) {
            return;
        }
        view.setTag(ActionIds.ITEM_TAG, item);

        InnerAdapter innerAdapter = new InnerAdapter();
        // This is the same 0.8333333f value passed to applyRatio when the view holder is created.
        innerAdapter.register(GridItem.class, new GridItemBinder(0.8333333f));
        innerAdapter.setItems(item.getItems());
        view.setAdapter(innerAdapter);

        ActionSheetAdapters.bindItemClicks(owner, innerAdapter);
        ActionSheetAdapters.bindItemState(owner, innerAdapter);
    }
}

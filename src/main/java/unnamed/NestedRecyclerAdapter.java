/*
 * Renders each MenuPage as its own grid RecyclerView nested inside an outer list.
 * createItemViewHolder builds a fixed-ratio inner RecyclerView with a five-column grid. bindItem
 * fills it with the page's items through a newly built adapter and wires click and long-click
 * handling to the shared scroll tracker. A view tag records which page is bound, so binding the
 * same page again skips all of that work.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.ratio.RatioRecyclerView;

import java.util.List;

public final class NestedRecyclerAdapter extends ColumnListAdapter<MenuPage, BaseViewHolder> {

    public final PageContext scrollTracker;

    public NestedRecyclerAdapter(PageContext scrollTracker, List<MenuPage> items) {
        super(items, null, 2, null);
        this.scrollTracker = scrollTracker;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MenuPage item, int t) {
        View itemView = holder.itemView;
        // This cast relies on createItemViewHolder making the holder's root view itself a
        // RecyclerView.
        RecyclerView inner = (RecyclerView) itemView;

        // Bind only if not already bound to this item
        Object tag = inner.getTag(ResourceIds11.tag_bound_item);
        // The comparison is by identity: only the exact same MenuPage instance skips work, while
        // an equal but distinct page rebuilds the adapter.
        if (tag == item)
            return;
        inner.setTag(ResourceIds11.tag_bound_item, item);

        var listAdapter = new ItemAdapterBase();
        // Item2 entries are drawn with the same 5/6 cell ratio that createItemViewHolder applies
        // to the grid.
        listAdapter.register(Item2.class, new RatioItemBinder(5f / 6f));

        listAdapter.setItems(item.getItems());

        inner.setAdapter(listAdapter);

        // Both handlers attach to the adapter created in this call, so every rebuild has to bind
        // them again.
        DialogItemClicks.bindClick(this.scrollTracker, listAdapter);
        DialogItemClicks.bindLongClick(this.scrollTracker, listAdapter);
    }

    @Override
    public BaseViewHolder createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        RatioRecyclerView inner = new RatioRecyclerView(context);

        float rows = 4.0F;
        float columns = 5.0F;
        float cellRatio = 5.0F / 6.0F;

        // The 5 columns passed here match the GridLayoutManager span set below, so changing one
        // without the other puts the sizing out of step with the layout.
        RatioCalculatorKt.applyRatio(inner, rows, columns, cellRatio);

        inner.setLayoutManager(new GridLayoutManager(context, 5));
        // MATCH_PARENT in both directions lets each page fill its cell in the outer list.
        inner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(inner);
    }
}

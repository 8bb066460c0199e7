/*
 * Shows page items in a five-column grid inside an action sheet. bindPages sizes the recycler
 * through RatioCalculator, bounded by maxHeight. It then installs a grid manager and a
 * MultiTypeAdapter that renders each Item2 with a RatioAdapter, fills it with the items, and
 * attaches it to the sheet.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import core.kit.widget.ratio.RatioRecyclerView;

import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class GridFragment extends PagedListFragment {
    /**
     * Property metadata passed to the delegate's getValue for the recyclerView binding.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(GridFragment.class, "recyclerView", "getRecyclerView()Lcore/kit/widget/ratio/RatioRecyclerView;", 0)};
    public final int layoutRes = LayoutIds.gridFragment;
    /**
     * Binds the view lazily by its resource id on first access through getRecyclerView.
     */
    public final LazyView recyclerView$delegate = ViewBinder2.bindDefault(this, ResourceIds12.recyclerView, null, 2, null);

    private final RatioRecyclerView getRecyclerView() {
        return (RatioRecyclerView) this.recyclerView$delegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void bindPages(ActionSheetFragment sheet, List<? extends Item2> pageItems, int maxHeight) {
        RatioCalculator.applyRatio(getRecyclerView(), maxHeight, 5.0f, 5.0f / 6.0f);
        getRecyclerView().setLayoutManager(new GridLayoutManager(requireContext(), 5));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(Item2.class, new RatioAdapter(5.0f / 6.0f));
        adapter.setItems(pageItems);
        getRecyclerView().setAdapter(adapter);
        SheetAdapters.attach(sheet, adapter);
    }
}

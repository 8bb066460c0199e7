/*
 * A page with two grids: labels built from settings.getAllItems(), and page thumbnails held by
 * ThumbnailAdapter2. Views come from LazyView bindings by id, and both adapters are created on
 * first use. notifyViewBound sets up the labels grid and its state observer, then the monitor
 * grid. notifyHidden reloads labels when the store version has moved, attaches the thumbnails to
 * the page cache and swaps in the empty view; notifyViewDetached clears the thumbnails. Label
 * clicks navigate, label long presses ask to confirm a removal, and thumbnail callbacks show or
 * remove a page.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.ratio.RatioRecyclerView;

import java.util.Objects;
import androidx.lifecycle.LiveData;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MonitorPageFragment extends ToolbarItemBase {
    /**
     * KProperty handles passed to the LazyView getters; entries 0, 1 and 2 belong to the labels
     * grid, the monitor grid and the empty view.
     */
    public static final KProperty<?>[] delegates = {new PropertyReference1Impl(MonitorPageFragment.class, "labelsRecyclerView", "getLabelsRecyclerView()Lcore/kit/widget/ratio/RatioRecyclerView;", 0), new PropertyReference1Impl(MonitorPageFragment.class, "monitorRecyclerView", "getMonitorRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0), new PropertyReference1Impl(MonitorPageFragment.class, "emptyTxtView", "getEmptyTxtView()Landroid/view/View;", 0)};
    public static final Companion companion = new Companion(null);
    public final ItemRegistry2 settings;
    public final int layoutRes = LayoutIds.MONITOR_PAGE;
    public final int menuRes;
    public final LazyView labelsRecyclerView;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first access must happen on one thread.
     */
    public final kotlin.Lazy<LabelAdapter> labelsAdapter;
    /**
     * Store version the labels were last loaded for; it stays -1 until setupLabels records one,
     * and notifyHidden compares against it to decide on a reload.
     */
    public int lastMode;
    public final LazyView monitorRecyclerView;
    public final LazyView emptyView;
    public final kotlin.Lazy<ThumbnailAdapter2> monitorAdapter;

    /**
     * Deferred action given to navigateTo; it returns Unit because it serves as a Kotlin function.
     */
    public static Unit openEntry(ExplorerFragment fragment, BaseEntry entry) {
        fragment.openPage(entry);
        return Unit.INSTANCE;
    }

    public MonitorPageFragment(ItemRegistry2 settings) {
        super(StringIds.MONITOR_TITLE);
        Objects.requireNonNull(settings);
        this.settings = settings;
        this.menuRes = MenuIds.MONITOR_MENU;
        // The setup callback passed to bind applies setHasFixedSize to the grid.
        this.labelsRecyclerView = bind(ActionIds.ACTION_LABELS_RECYCLER, MonitorPageFragment::setupLabelsRecycler);
        this.labelsAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> lazyLabelsAdapter(this));
        this.lastMode = -1;
        this.monitorRecyclerView = bind(ActionIds.ACTION_MONITOR_RECYCLER, MonitorPageFragment::setupMonitorRecycler);
        this.emptyView = ViewBindingDelegate.bind$default(this, ActionIds.ACTION_EMPTY_VIEW, null, 2, null);
        this.monitorAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> lazyMonitorAdapter(this));
    }

    public static LabelAdapter lazyLabelsAdapter(MonitorPageFragment fragment) {
        return fragment.createLabelsAdapter();
    }

    public static ThumbnailAdapter2 lazyMonitorAdapter(MonitorPageFragment fragment) {
        return fragment.createMonitorAdapter();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    /**
     * Reports the menu resource id.
     */
    @Override
    public int getFlags() {
        return this.menuRes;
    }

    public final RatioRecyclerView getLabelsRecyclerView() {
        return (RatioRecyclerView) this.labelsRecyclerView.getValue(this, delegates[0]);
    }

    public final LabelAdapter getLabelsAdapter() {
        return this.labelsAdapter.getValue();
    }

    public final RecyclerView getMonitorRecyclerView() {
        return (RecyclerView) this.monitorRecyclerView.getValue(this, delegates[1]);
    }

    public final View getEmptyView() {
        return (View) this.emptyView.getValue(this, delegates[2]);
    }

    public final ThumbnailAdapter2 getMonitorAdapter() {
        return this.monitorAdapter.getValue();
    }

    /**
     * super runs first, then the analytics portrait is attached to the view, and the labels grid
     * is set up before the monitor grid.
     */
    @Override
    public void notifyViewBound(View view) {
        Objects.requireNonNull(view);
        super.notifyViewBound(view);
        Analytics.INSTANCE.getPortrait().attachTo(view);
        setupLabels();
        setupMonitor();
    }

    public final void setupLabels() {
        FragmentActivity activity = getComponent().getActivity();
        // Records the store version now shown, so notifyHidden reloads only after it changes; the
        // grid has four columns in landscape and two otherwise.
        this.lastMode = ItemRegistry2.store.getStoreVersion();
        getLabelsRecyclerView().setLayoutManager(new GridLayoutManager(getLabelsRecyclerView().getContext(), activity != null && AppInfoUtils.isLandscape(activity) ? 4 : 2));
        getLabelsRecyclerView().setAdapter(getLabelsAdapter());
        // Observed with the component as lifecycle owner. Each emission refreshes every label.
        LiveData<EditionMode> labelSignal = ViewModels.obtainViewModel(getComponent()).getState();
        ExplorerFragment component = getComponent();
        Function1<EditionMode, Unit> onLabelsChanged = mode -> onLabelsChanged(this, mode);
        // The component, not the view, is the lifecycle owner, so the observer stays registered
        // for as long as the component's lifecycle allows.
        labelSignal.observe(component, onLabelsChanged::invoke);
    }

    public final void setupMonitor() {
        int i;
        FragmentActivity activity = getComponent().getActivity();
        if (activity != null && AppInfoUtils.isLandscape(activity)) {
            i = 4;
        } else {
            i = 2;
        }
        // Uses the same column rule as the labels grid.
        getMonitorRecyclerView().setLayoutManager(new GridLayoutManager(getMonitorRecyclerView().getContext(), i));
        getMonitorRecyclerView().setAdapter(getMonitorAdapter());
    }

    @Override
    public void notifyViewDetached() {
        super.notifyViewDetached();
        // Drops the thumbnails once the view is detached; notifyHidden attaches the adapter to the
        // page cache.
        getMonitorAdapter().clear();
    }

    @Override
    public void notifyHidden() {
        super.notifyHidden();
        // For example, with 5 recorded and the store at 6, it records 6 and replaces the items
        // with settings.getAllItems().
        int i = this.lastMode;
        if (i != ItemRegistry2.store.getStoreVersion()) {
            this.lastMode = ItemRegistry2.store.getStoreVersion();
            getLabelsAdapter().setItems(this.settings.getAllItems());
        }
        // Runs on every call, whether or not labels were reloaded, so the thumbnails and the empty
        // view are refreshed each time.
        getComponent().getPageCache().attach(getMonitorAdapter());
        updateEmptyState();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the open-explorer item is handled here; other items and a null item go to the
        // superclass.
        if (menuItem == null || menuItem.getItemId() != ActionIds.ACTION_OPEN_EXPLORER) {
            return super.onMenuItemClick(menuItem);
        }
        ScreenRoute.INSTANCE.show(getComponent().getActivity());
        return true;
    }

    public static Unit onLabelsChanged(MonitorPageFragment fragment, EditionMode mode) {
        // Every entry is notified, with 1 as the payload, whatever mode was emitted.
        IntentUtilsKt.notifyAdapterItemChanged(fragment.getLabelsAdapter(), 1);
        return Unit.INSTANCE;
    }

    public final LabelAdapter createLabelsAdapter() {
        FragmentActivity activity = getComponent().getActivity();
        // Landscape decides whether label items are selectable.
        final boolean landscape = activity != null && AppInfoUtils.isLandscape(activity);
        LabelAdapter labelAdapter = new LabelAdapter(this.settings.getAllItems());
        final LabelAdapter labelAdapter2 = labelAdapter;
        // A click looks up the item at the clicked position and routes it through handleItemClick.
        labelAdapter.setClickListener((view, i) -> onLabelItemClicked(labelAdapter2, this, view, i));
        // On a long press, only FaviconSource items open the removal dialog and consume the event;
        // other items return false so the event is not consumed.
        labelAdapter.setLongClickListener(new ViewPredicate() {
            @Override
            public boolean acceptsDrag(View view, int position) {
                FaviconSource source;
                Objects.requireNonNull(view);
                Object item = labelAdapter2.get(position);
                if (item instanceof FaviconSource) {
                    source = (FaviconSource) item;
                } else {
                    source = null;
                }
                if (source == null) {
                    return false;
                }
                showMenu(MonitorPageFragment.this, position, source);
                return true;
            }
        });
        labelAdapter.setSelectable(landscape);
        return labelAdapter;
    }

    public static void onLabelItemClicked(LabelAdapter labelAdapter, MonitorPageFragment fragment, View view, int position) {
        Objects.requireNonNull(view);
        fragment.handleItemClick(labelAdapter.get(position));
    }

    public static final DialogHolder showMenu(MonitorPageFragment fragment, int position, FaviconSource source) {
        return fragment.buildMenu(position, source);
    }

    public final DialogHolder buildMenu(final int position, final FaviconSource source) {
        // Confirmation dialog whose positive button removes the label at the position captured
        // when the long press happened; showOrNull is given the current activity.
        return DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.DIALOG_TITLE), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null).setPositiveButton(StringIds.DIALOG_POSITIVE, () -> removeLabelAt(source, this, position)), StringIds.DIALOG_MESSAGE, null, 2, null).showOrNull(getComponent().getActivity());
    }

    public static Unit removeLabelAt(FaviconSource source, MonitorPageFragment fragment, int position) {
        // The store entry is removed first, then the adapter row at the same position.
        ItemRegistry2.store.remove3(source.getSource());
        fragment.getLabelsAdapter().removeAt(position);
        return Unit.INSTANCE;
    }

    public final void handleItemClick(final BaseEntry entry) {
        final ExplorerFragment component = getComponent();
        // With a descriptor, opening goes through the view model's navigateTo with openEntry as
        // its action; without one, the page opens directly.
        final FeatureKey descriptor = entry.createDescriptor();
        if (descriptor != null) {
            ViewModels.obtainViewModel(component).navigateTo(descriptor, () -> openEntry(component, entry));
        } else {
            component.openPage(entry);
        }
    }

    public final ThumbnailAdapter2 createMonitorAdapter() {
        FragmentActivity activity = getComponent().getActivity();
        boolean landscape = activity != null && AppInfoUtils.isLandscape(activity);
        final ThumbnailAdapter2 thumbnailAdapter = new ThumbnailAdapter2(landscape);
        // A click shows the page at that position, while the onItemClick callback removes it.
        thumbnailAdapter.setClickListener((view, i) -> onMonitorItemClicked(this, view, i));
        thumbnailAdapter.setOnItemClick(position -> removeMonitorAt(thumbnailAdapter, this, position));
        return thumbnailAdapter;
    }

    public static void onMonitorItemClicked(MonitorPageFragment fragment, View view, int position) {
        Objects.requireNonNull(view);
        ToolbarItemBase page = fragment.getMonitorAdapter().get(position);
        fragment.getComponent().showPage(page);
    }

    public static Unit removeMonitorAt(ThumbnailAdapter2 adapter, MonitorPageFragment fragment, int position) {
        // The same position indexes both the adapter and the component's pages, so the two must
        // stay in the same order; the empty state is refreshed afterwards.
        adapter.removeAt(position);
        fragment.getComponent().removePageAt(position);
        fragment.updateEmptyState();
        return Unit.INSTANCE;
    }

    public final void updateEmptyState() {
        boolean isEmpty = getMonitorAdapter().isEmpty();
        // The hidden view keeps its layout space, so
        // the two swap without a relayout.
        getEmptyView().setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        getMonitorRecyclerView().setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    public static Unit setupLabelsRecycler(RatioRecyclerView ratioRecyclerView) {
        Objects.requireNonNull(ratioRecyclerView);
        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        ratioRecyclerView.setHasFixedSize(true);
        return Unit.INSTANCE;
    }

    public static Unit setupMonitorRecycler(RecyclerView recyclerView) {
        Objects.requireNonNull(recyclerView);
        recyclerView.setHasFixedSize(true);
        return Unit.INSTANCE;
    }

    /**
     * Has no members; the marker constructor only delegates to the plain one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

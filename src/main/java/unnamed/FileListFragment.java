/*
 * Shows the files of the current directory in a StateLayout and keeps that list current. A
 * FileWatcher and the current-directory LiveData both call refresh, which starts a DocumentLoader
 * only when no complete list for the current directory is held. onLoaded and onLoadFailed store
 * the outcome in loadState and apply it. A sort choice from the toolbar popup is saved to
 * settings, and its LiveData then calls onDataRequested.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import core.kit.widget.state.StateLayout;

import java.io.File;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FileListFragment extends BaseFragment3 implements ToolbarItemListener, ThrottleAware {
    /**
     * Lazily binds the StateLayout view and, once bound, makes this fragment the owner of its
     * delegate.
     */
    public final LazyView stateLayoutBinding = bind(ResourceIds11.F7, given0 -> bindStateLayout(this, (StateLayout) given0));
    /**
     * Last loaded list; it is null before the first load and after a failed one, which forces the
     * next refresh to reload.
     */
    public SortedFileList loadState;

    /**
     * Only persists the chosen order; the list is resorted later, when the saved order's LiveData
     * fires onSortChanged.
     */
    public static Unit onSortSelected(SortOrder sortOrder) {
        sortOrder.getClass();
        MmkvConfigStore.getFileSettings().setSortOrder(sortOrder);
        MmkvConfigStore.getFileSettings().applyChanges();
        return Unit.INSTANCE;
    }

    /**
     * Drops the held list and applies an empty one so the empty view appears, then reports the
     * error through ResourceToaster.
     */
    public static Unit onLoadFailed(FileListFragment fragment, Throwable error) {
        error.getClass();
        fragment.loadState = null;
        fragment.applyState(SortedFileList.Companion.empty());
        ResourceToaster.showError(LocaleResourceCache.getCurrentResources(), StringIds.L1, error, 0, 4, null);
        return Unit.INSTANCE;
    }

    public static Unit onSortChanged(FileListFragment fragment, SortOrder sortOrder) {
        sortOrder.getClass();
        fragment.onDataRequested(sortOrder);
        return Unit.INSTANCE;
    }

    public static Unit bindStateLayout(FileListFragment fragment, StateLayout layout) {
        layout.getClass();
        layout.getDelegate().owner = fragment;
        return Unit.INSTANCE;
    }

    public static Unit onWatchNotified(FileListFragment fragment, int change) {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onLoaded(FileListFragment fragment, SortedFileList state) {
        state.getClass();
        fragment.loadState = state;
        fragment.applyState(state);
        return Unit.INSTANCE;
    }

    /**
     * Re-points the watcher at the current directory before refreshing the list.
     */
    public static Unit onDirectoryChanged(FileWatcher watcher, FileListFragment fragment, File file) {
        watcher.setFile(Paths2.INSTANCE.getCurrentDirectory());
        fragment.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Resolves the view through the lazy binding, keyed by the single delegated property.
     */
    private StateLayout getStateLayout11() {
        return (StateLayout) this.stateLayoutBinding.new__3(this, delegatedProperties[0]);
    }

    /**
     * Clears any error state; when throttled, a TextView empty view takes its color from the
     * emptyTextColor theme attribute, and a missing attribute is reported instead.
     */
    private void updateEmptyView() {
        this.getStateLayout11().clearError();
        if (this.isThrottled()) {
            View emptyView = this.getStateLayout11().getEmptyView();
            if (emptyView instanceof TextView) {
                TextView textView = (TextView) emptyView;
                Context context = textView.getContext();
                context.getClass();
                int colorAttr = ResourceIds12.emptyTextColor;
                Number color = IconResolver.resolveColor(context, colorAttr);
                if (color != null) {
                    textView.setTextColor(color.intValue());
                    return;
                }
                ErrorReporter2.missingAttribute(ReflectUtils.describeObject(context), colorAttr);
            }
        }
    }

    /**
     * Registers three triggers: file changes in the watched directory, a switch of current
     * directory, and a change of the saved sort order.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FileWatcher watcher = new FileWatcher();
        Paths2 paths = Paths2.INSTANCE;
        watcher.setFile(paths.getCurrentDirectory());
        watcher.watch(this, given0 -> onWatchNotified(this, given0));
        LiveData directoryData = paths.getCurrentDirectoryData();
        UnaryFunction callback = (UnaryFunction<File, Unit>) given0 -> onDirectoryChanged(watcher, this, given0);
        directoryData.observe(this, new FunctionObserver(callback));
        LiveDataBridgeKt.observeLiveData(MmkvConfigStore.getFileSettings().getSortOrderData(), this, given0 -> onSortChanged(this, given0));
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        this.getStateLayout11().setRefreshable(this);
    }

    /**
     * Skipped while a load is running; the sort popup lists the options with the saved order
     * selected and aligns to the toolbar's end and top.
     */
    @Override
    public void onToolbarCreated(Toolbar toolbar, int gapOffset) {
        toolbar.getClass();
        if (this.getStateLayout11().isRefreshing()) {
            return;
        }
        PopupControl control = new PopupControl(null, null, 3, null);
        Context context = toolbar.getContext();
        context.getClass();
        PopupControl popup = BundleHelpersKt.withChoices(control, context, SortOrder.options(),
                MmkvConfigStore.getFileSettings().getSortOrder(), false,
                (UnaryFunction<SortOrder, Unit>) FileListFragment::onSortSelected, 8, null);
        PopupPositioner positioner = popup.getPositioner();
        positioner.setHorizontalAlign(Alignment.ALIGN_END);
        positioner.setVerticalAlign(Alignment.ALIGN_START);
        Dimens.Scale scale = Dimens.SCALE;
        // Offsets are given in dp and converted to pixels
        positioner.setOffsetY((int) (8.0F * scale.getMetrics().getDensity() + 0.5F));
        // The gap is minus gapOffset times 48dp; at density 2.0, gapOffset 1 gives -96 pixels and
        // gapOffset 0 gives no gap.
        positioner.setGap(-gapOffset * (int) (48.0F * scale.getMetrics().getDensity() + 0.5F));
        popup.dispatchToView(this, toolbar);
    }

    /**
     * Publishes the sorted items to ConfigResultListener components first, then shows either the
     * empty view or the content.
     */
    public final void applyState(SortedFileList state) {
        this.events().proxy(ConfigResultListener.class).onResults(state.getSortedItems());
        if (state.isEmpty()) {
            this.updateEmptyView();
            return;
        }
        this.getStateLayout11().showContent();
    }

    /**
     * A held non-empty list is resorted in place and republished without a reload; otherwise a
     * full refresh is needed.
     */
    public final void onDataRequested(SortOrder sortOrder) {
        SortedFileList state = this.loadState;
        if (state != null && !state.isEmpty()) {
            state.setSortOrder(sortOrder);
            this.events().proxy(ConfigResultListener.class).onResults(state.getSortedItems());
            return;
        }
        this.refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (!this.getStateLayout11().isRefreshing()) {
            File current = Paths2.INSTANCE.getCurrentDirectory();
            SortedFileList state = this.loadState;
            // Loads only when no list is held, the held one is incomplete, or its file is not the
            // same File object as the current directory.
            if (state == null || !state.isComplete() || current != state.getFile()) {
                StatePagingSource pagingSource = this.getStateLayout11().getPagingSource();
                // The loader runs in the fragment's lifecycle scope and is bound to the layout's
                // paging source; success and error route to onLoaded and onLoadFailed.
                FlowBuilder.launch(new DocumentLoader(), LifecycleScopes.getLifecycleScope(this), null, 2, null).bindTo(pagingSource)
                        .onSuccess(given0 -> onLoaded(this, (SortedFileList) given0))
                        .onError(given0 -> onLoadFailed(this, (Throwable) given0))
                        .start();
                return;
            }
        }
    }

    @Override
    public boolean isThrottled() {
        return ThrottleAware.super.isThrottled();
    }

    @Override
    public <T> T findInstance(Class<T> type, Object key) {
        return ThrottleAware.super.findInstance(type, key);
    }

    /**
     * Single property reference used as the key for the lazy StateLayout binding.
     */
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(FileListFragment.class, "stateLayout",
            "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
}

/*
 * Shows a sorted list of files in a state layout, switching between content and an empty view, and
 * reloads when the directory resolved by NoteCacheStore or its files change. onResumeOnce starts a
 * file watcher on that directory, points it at the new directory when the directory live data
 * changes, and observes the sort mode. refresh starts a DocumentLoader task only when no refresh
 * is running and the cached list is missing, not loaded or for another directory. On success the
 * list is stored and shown; on failure it is cleared, an empty list is shown and a message is
 * displayed. A sort change reorders the cached list in place, or reloads when the list is missing
 * or empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.LiveData;

import core.kit.widget.state.StateLayout;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class StateFragment extends BindingFragment implements Refreshable, ThrowsCheckable, ToolbarItemListener {
 
    /**
     * Resolves the state layout view by id on first read; its bind callback does nothing but
     * return Unit.
     */
    public final LazyView stateLayoutDelegate = bind(ResourceIds11.stateLayout, view -> bindStateLayout(this, (StateLayout) view));
    /**
     * Last loaded list, or null before any load and after a failed one. refresh and handleResult
     * use it to decide whether to reload.
     */
    public SortedFileList currentModel;
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{new PropertyReference1Impl(StateFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
 
    public static Unit onSortOrderPicked(SortOrder2 order) {
    MmkvConfigStore.getConstValue().setNoteSortingMode(order);
    return Unit.INSTANCE;
    }
 
    public static Unit onLoadFailed(StateFragment fragment, Throwable error) {
    fragment.currentModel = null;
    fragment.showState(SortedFileList.Companion.create());
    ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.loadFailed, error, 0, 4, null);
    return Unit.INSTANCE;
    }
 
    public static Unit onSortOrderChanged(StateFragment fragment, SortOrder2 order) {
    fragment.handleResult(order);
    return Unit.INSTANCE;
    }
 
    public static Unit bindStateLayout(StateFragment fragment, StateLayout layout) {
    return Unit.INSTANCE;
    }
 
    public static Unit onQueueEvent(StateFragment fragment, int event) {
    fragment.refresh();
    return Unit.INSTANCE;
    }
 
    public static Unit onLoaded(StateFragment fragment, SortedFileList board) {
    fragment.currentModel = board;
    fragment.showState(board);
    return Unit.INSTANCE;
    }
 
    public static Unit onDirectoryChanged(FileWatcher eventQueue, StateFragment fragment, File dir) {
    // The directory passed in is not used; the current one is resolved again from the store.
    eventQueue.setFile(NoteCacheStore.instance.resolveNoteDir());
    fragment.refresh();
    return Unit.INSTANCE;
    }
 
    private final StateLayout getStateLayout() {
    return (StateLayout)this.stateLayoutDelegate.read();
    }
 
    private final void updateEmptyText() {
    this.getStateLayout().showEmpty();
    // The empty layer always shows, but its text is only recoloured when isThrowing is true.
    if (this.isThrowing()) {
        View emptyView = this.getStateLayout().getEmptyView();
        if (emptyView instanceof TextView) {
        TextView textView = (TextView)emptyView;
        Context context = textView.getContext();
        int colorAttr = ResourceIds12.emptyTextColor;
        Number color = ThemeAttributes.resolveThemeColor(context, colorAttr);
        if (color == null) {
            // When the theme lacks the colour attribute, the text keeps its colour and the missing
            // attribute is reported.
            MissingAttributeReporter.report(ReflectUtils.describeObject(context), colorAttr);
        } else {
            textView.setTextColor(color.intValue());
        }
        }
    }
 
    }
 
    @Override
    public void onResumeOnce() {
    super.onResumeOnce();
    FileWatcher eventQueue = new FileWatcher();
    NoteCacheStore store = NoteCacheStore.instance;
    eventQueue.setFile(store.resolveNoteDir());
    // Each file event from the watcher triggers a refresh, which does nothing while a refresh is
    // already running.
    eventQueue.watch(this, event -> onQueueEvent(this, event));
    LiveData dirLiveData = store.getDirLiveData();
    UnaryFunction<File, Unit> listener = dir -> onDirectoryChanged(eventQueue, this, dir);
    dirLiveData.observe(this, new FunctionObserver(listener));
    // Sort mode changes go to handleResult, which reorders the cached list or reloads.
    LiveDataBinder.observe(MmkvConfigStore.getConstValue().getSortingModeLiveData(), this, order -> onSortOrderChanged(this, order));
    }
 
    @Override
    public void onReady() {
    super.onReady();
    // Registers this fragment as the layout's refresh handler.
    this.getStateLayout().setRefreshable(this);
    }
 
    public void onItemSelected(Toolbar toolbar, int index) {
    // The sort menu opens only while no refresh is running.
    if (!this.getStateLayout().isRefreshing()) {
        ChainBuilder chain = new ChainBuilder(null, null, 3, null);
        Context context = toolbar.getContext();
        ChainBuilder builder = BundleHelpersKt.populateItems$default(chain, context, SortOrder2.getDefaults(), MmkvConfigStore.getConstValue().getNoteSortingMode2(), false, (UnaryFunction<SortOrder2, Unit>) StateFragment::onSortOrderPicked, 8, null);
        PopupPositioner placer = builder.getOrCreateCache();
        placer.setHorizontalAlign(Alignment.ALIGN_END);
        placer.setVerticalAlign(Alignment.ALIGN_START);
        // Offsets are given in dp and scaled to pixels.
        DisplayProperties.Companion settings = DisplayProperties.Companion;
        // With a density of 2.0, 8 dp becomes (int)16.5 = 16 px. Each index shifts the item
        // by -(int)96.5 = -96 px.
        placer.setOffsetY((int)(8.0F * settings.getOrCreate().getDensity() + 0.5F));
        placer.setGap(-index * (int)(48.0F * settings.getOrCreate().getDensity() + 0.5F));
        builder.buildAndBind(this, toolbar);
    }
 
    }
 
    @Override
    public boolean isThrowing() {
    return ThrowsCheckable.super.isThrowing();
    }
 
    public final void showState(SortedFileList state) {
    // Listeners receive the file list before the layout switches, including the empty list shown
    // after a failure.
    this.events().forEachComponent(FileSelectionListener.class, listener -> { listener.onFilesSelected(state.getFiles()); return Unit.INSTANCE; });
    if (state.isEmpty()) {
        this.updateEmptyText();
    } else {
        this.getStateLayout().showContent();
    }
 
    }
 
    public final void handleResult(SortOrder2 order) {
    SortedFileList board = this.currentModel;
    if (board != null && !board.isEmpty()) {
        // The sort order's name must match a CommonSortingMode constant, because valueOf throws
        // otherwise.
        board.setSortOrder(CommonSortingMode.valueOf(order.name()));
        this.events().forEachComponent(FileSelectionListener.class, listener -> { listener.onFilesSelected(board.getFiles()); return Unit.INSTANCE; });
    } else {
        this.refresh();
    }
 
    }
 
    @Override
    public void refresh() {
    super.refresh();
    if (!this.getStateLayout().isRefreshing()) {
        File dirPath = NoteCacheStore.instance.resolveNoteDir();
        SortedFileList board = this.currentModel;
        // The directory check uses reference identity, so only the same File instance as the
        // loaded list's counts as unchanged.
        boolean refreshable = board == null || !board.isLoaded() || dirPath != board.getFile();
        if (refreshable) {
        Popup showable = this.getStateLayout().getPagingSource();
        // The task is tied to this fragment's lifecycle scope and wrapped with the layout's paging
        // source before it starts.
        FlowBuilder.createTask(new DocumentLoader(), LifecycleScopes.getLifecycleScope(this)).wrap(showable)
            .onSuccess(result -> onLoaded(this, result)).onError(error -> onLoadFailed(this, error))
            .start();
        }
    }
 
    }
}

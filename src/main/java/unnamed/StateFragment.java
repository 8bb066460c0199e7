package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import core.kit.widget.state.StateLayout;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists note files in a StateLayout. It reloads when the directory or the event queue changes, and
 * re-sorts in place when the sort order changes.
 */
public final class StateFragment extends BindingFragment implements Refreshable, ThrowsCheckable {
 
    /**
     * Bound lazily. On binding, the layout's delegate gets this fragment as its owner.
     */
    public final LazyView stateLayoutDelegate = bind(ViewIds.stateLayout, view -> bindStateLayout(this, (StateLayout) view));
    /**
     * Null before the first load and after a failed load; refresh then always starts a new load.
     */
    public NoteBoard currentModel;
    /**
     * getStateLayout reads index 0. The name and descriptor must match the stateLayout property.
     */
    public static final PropertyHandle<Object>[] propertyDelegates = new PropertyHandle[]{new PropertyHandleImpl(StateFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)};
 
    public static Unit onSortOrderPicked(SortOrder order) {
    PreferenceHolder.getLogger().record(order);
    PreferenceHolder.getLogger().flush();
    return Unit.INSTANCE;
    }
 
    public static Unit onLoadFailed(StateFragment fragment, Throwable error) {
    // Dropping the model means the next refresh reloads instead of re-sorting.
    fragment.currentModel = null;
    fragment.showState(NoteBoard.Companion.empty());
    ErrorNotifier.showError(AppContext.get(), StringIds.loadFailed, error, 0, 4, null);
    return Unit.INSTANCE;
    }
 
    public static Unit onSortOrderChanged(StateFragment fragment, SortOrder order) {
    fragment.handleResult(order);
    return Unit.INSTANCE;
    }
 
    public static Unit bindStateLayout(StateFragment fragment, StateLayout layout) {
    layout.getDelegate().owner = fragment;
    return Unit.INSTANCE;
    }
 
    public static Unit onQueueEvent(StateFragment fragment, int event) {
    fragment.refresh();
    return Unit.INSTANCE;
    }
 
    public static Unit onLoaded(StateFragment fragment, NoteBoard board) {
    fragment.currentModel = board;
    fragment.showState(board);
    return Unit.INSTANCE;
    }
 
    public static Unit onDirectoryChanged(EventQueue eventQueue, StateFragment fragment, File dir) {
    // The directory is resolved again from the store; the dir argument is not used.
    eventQueue.setDirectory(NoteCacheStore.instance.resolveNoteDir());
    fragment.refresh();
    return Unit.INSTANCE;
    }
 
    private final StateLayout getStateLayout() {
    return (StateLayout)this.stateLayoutDelegate.getValue(this, propertyDelegates[0]);
    }
 
    private final void updateEmptyText() {
    this.getStateLayout().clearState();
    // clearState always runs, but the empty text is only recoloured when isThrowing is true.
    if (this.isThrowing()) {
        View emptyView = this.getStateLayout().getEmptyView();
        if (emptyView instanceof TextView) {
        TextView textView = (TextView)emptyView;
        Context context = textView.getContext();
        int colorAttr = AnimationIds.emptyTextColor;
        Number color = ThemeAttributes.resolveThemeColor(context, colorAttr);
        // If the theme attribute does not resolve, throwState is called and the text colour is
        // left unchanged.
        if (color == null) {
            ErrorDialogs.throwState(ContextHelper.displayNameOf(context), colorAttr);
        } else {
            textView.setTextColor(color.intValue());
        }
        }
    }
 
    }
 
    @Override
    public void onResumeOnce() {
    super.onResumeOnce();
    // Every call builds a new EventQueue. The observers are tied to this fragment as lifecycle
    // owner.
    EventQueue eventQueue = new EventQueue();
    NoteCacheStore store = NoteCacheStore.instance;
    eventQueue.setDirectory(store.resolveNoteDir());
    eventQueue.watch(this, event -> onQueueEvent(this, event));
    LiveData dirLiveData = store.getDirLiveData();
    Function1<File, Unit> listener = dir -> onDirectoryChanged(eventQueue, this, dir);
    dirLiveData.observe(this, new FunctionObserver(listener));
    LiveDataBinder.observe(PreferenceHolder.getLogger().getResults(), this, order -> onSortOrderChanged(this, order));
    }
 
    @Override
    public void onReady() {
    super.onReady();
    this.getStateLayout().setRefreshable(this);
    }
 
    @Override
    public void setupToolbar(Toolbar toolbar, int index) {
    // Sort items are added only while no load is in progress.
    if (!this.getStateLayout().isLoading()) {
        ChainBuilder chain = new ChainBuilder(null, null, 3, null);
        Context context = toolbar.getContext();
        ChainBuilder builder = ItemMapExtensions.populateItems(chain, context, SortOrder.defaultOrder(), PreferenceHolder.getLogger().getTint(), false, (Function1<SortOrder, Unit>) StateFragment::onSortOrderPicked, 8, null);
        PopupPositioner placer = builder.getPlacer();
        placer.setHorizontalAlign(Alignment.ALIGN_END);
        placer.setVerticalAlign(Alignment.ALIGN_START);
        // Offsets are given in dp and scaled to pixels.
        AppSettings.Companion settings = AppSettings.Companion;
        // With an xdpi factor of 2.0, 8 dp becomes (int)16.5 = 16 px. Each index shifts the item
        // by -(int)96.5 = -96 px.
        placer.setOffsetY((int)(8.0F * settings.getOrCreate().xdpi() + 0.5F));
        placer.setRtlOffset(-index * (int)(48.0F * settings.getOrCreate().xdpi() + 0.5F));
        builder.buildAndBind(this, toolbar);
    }
 
    }
 
    @Override
    public boolean isThrowing() {
    return ThrowsCheckable.super.isThrowing();
    }
 
    public final void showState(NoteBoard state) {
    // File listeners are notified before the view is chosen, including for an empty board.
    this.events().getListener(FileSelectionListener.class).onFilesSelected(state.getFiles());
    if (state.isEmpty()) {
        this.updateEmptyText();
    } else {
        this.getStateLayout().showContent();
    }
 
    }
 
    public final void handleResult(SortOrder order) {
    NoteBoard board = this.currentModel;
    // A non-empty board is re-sorted without reloading. No model or an empty model triggers a full
    // refresh.
    if (board != null && !board.isEmpty()) {
        board.applySortOrder(order);
        this.events().getListener(FileSelectionListener.class).onFilesSelected(board.getFiles());
    } else {
        this.refresh();
    }
 
    }
 
    @Override
    public void refresh() {
    super.refresh();
    // No second load starts while one is showing as loading.
    if (!this.getStateLayout().isLoading()) {
        File dirPath = NoteCacheStore.instance.resolveNoteDir();
        NoteBoard board = this.currentModel;
        // The directory is compared by identity, so a different File object for the same path
        // still counts as a change.
        boolean refreshable = board == null || !board.isLoaded() || dirPath != board.getDirectory();
        if (refreshable) {
        Showable showable = this.getStateLayout().getShowable();
        TaskExtKt.asTaskOn(TaskExtKt2.simplify(new FileTask(), dirPath), ListContext.of(this), null, 2, null).setSource(showable)
            .onSuccess(result -> onLoaded(this, (NoteBoard) result)).onError(error -> onLoadFailed(this, (Throwable) error))
            .start();
        }
    }
 
    }
}

/*
 * Shows the files of one volume of a book in a vertical ColumnView list and switches the
 * StateLayout between its empty and content states. bind must come after inflation and before
 * everything else: it stores the callback, book and volume and creates the adapter once.
 * reloadForQuery builds a key from settings and volume metadata, starts a TxtFileLister request in
 * the callback's lifecycle scope, and applies the result only if that key is still pending. Item
 * clicks and drags report files to callback.data(). Hiding the view exports the listed files, and
 * a sort controller is created the first time content is shown.
 */
package core.writer.activity.book.struct.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;
import core.writer.widget.ColumnView;

import java.io.File;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppSettings;
import unnamed.ArchiveType;
import unnamed.BookFile;
import unnamed.ClickableRecyclerAdapter;
import unnamed.ColorRes;
import unnamed.ColumnEventListener;
import unnamed.ColumnSortHost;
import unnamed.DecorInsetsHandler;
import unnamed.Dispatcher3;
import unnamed.FileMessage;
import unnamed.FileObserver2;
import unnamed.Flow2;
import unnamed.FlowBuilder;
import unnamed.ItemClickListener;
import unnamed.ItemListAdapter;
import unnamed.ItemPresenter;
import unnamed.LifecycleProvider;
import unnamed.LifecycleScopes;
import unnamed.MoveTask;
import unnamed.MoveTasks;
import unnamed.Objects2;
import unnamed.Pipelines;
import unnamed.QueryKeys;
import unnamed.RecyclerViewScrollHelper;
import unnamed.ResourceIds;
import unnamed.ScanConfig;
import unnamed.SortController;
import unnamed.SortListener;
import unnamed.TaskHandle;
import kotlin.Unit;
import unnamed.ViewPredicate;
import unnamed.VolumeItem;
import unnamed.WindowFlags;

public final class VolumeView extends StateLayout implements ItemClickListener, ViewPredicate, ColumnEventListener {
    /**
     * Set by bind, which every other method relies on; the sort listener reads it at event time.
     */
    public Callback callback;
    public SortController sorter;
    public BookFile book;
    /**
     * Assigned in onFinishInflate from the inflated layout.
     */
    public ColumnView columnView;
    public VolumeItem volume;
    public VolumeListAdapter adapter;
    /**
     * Key of the listing now in the adapter; null until a result is applied and again after
     * clearItems.
     */
    public String currentQuery;
    /**
     * Key of the request in flight, cleared once its result is applied.
     */
    public String pendingQuery;
    public TaskHandle searchJob;

    /**
     * Runs after the adapter has taken the new list, so the empty or content state reflects the
     * submitted items.
     */
    public static final Unit onItemsSubmitted(VolumeView view) {
        view.updateState();
        return Unit.INSTANCE;
    }

    /**
     * Example: a request for key k1 is pending, then reloadForQuery switches pendingQuery to k2.
     * If k1 results still arrive, they compare unequal and are ignored.
     */
    public static Unit applyLoadedItems$lambda$13(VolumeView view, String query, Dispatcher3 result) {
        List items = (List)result.getSuccessValue();
        String pendingQuery = view.pendingQuery;
        // Results of an outdated request are dropped.
        if(pendingQuery != null && Objects2.areEqual(pendingQuery, query)) {
            VolumeListAdapter adapter = view.adapter;
            if(adapter == null) {
                Objects2.throwUninitialized("adapter");
                adapter = null;
            }

            Callback callback = view.callback;
            if(callback == null) {
                Objects2.throwUninitialized("callback");
                callback = null;
            }

            adapter.submitVolumes(LifecycleScopes.getLifecycleScope(callback), items, () -> onItemsSubmitted(view));
            // Recording the applied key lets reloadForQuery skip a later call with the same key.
            view.currentQuery = query;
            view.pendingQuery = null;
            view.searchJob = null;
        }

        return Unit.INSTANCE;
    }

    /**
     * Replaces the callback, book and volume on each call, but the adapter, click listeners and
     * touch helper are set up only on the first call, so the adapter keeps the first callback.
     * Returns this for chaining.
     */
    public final VolumeView bind(Callback callback, BookFile book, VolumeItem volume) {
        this.callback = callback;
        this.book = book;
        this.volume = volume;
        if(this.adapter == null) {
            this.adapter = new VolumeListAdapter(callback);
            RecyclerView recyclerView = this.columnView;
            VolumeListAdapter touchAdapter = null;
            if(recyclerView == null) {
                Objects2.throwUninitialized("columnView");
                recyclerView = null;
            }

            VolumeListAdapter listAdapter = this.adapter;
            if(listAdapter == null) {
                Objects2.throwUninitialized("adapter");
                listAdapter = null;
            }

            recyclerView.setAdapter(listAdapter);
            ClickableRecyclerAdapter clickAdapter = this.adapter;
            if(clickAdapter == null) {
                Objects2.throwUninitialized("adapter");
                clickAdapter = null;
            }

            clickAdapter.setClickListener(this);
            ClickableRecyclerAdapter longClickAdapter = this.adapter;
            if(longClickAdapter == null) {
                Objects2.throwUninitialized("adapter");
                longClickAdapter = null;
            }

            longClickAdapter.setLongClickListener(this);
            VolumeListAdapter current = this.adapter;
            if(current == null) {
                Objects2.throwUninitialized("adapter");
            } else {
                touchAdapter = current;
            }

            touchAdapter.getTouchHelper().attach(this);
        }

        return this;
    }

    public final void setSorting(boolean enabled) {
        RecyclerView recyclerView = this.columnView;
        VolumeListAdapter adapter = null;
        if(recyclerView == null) {
            Objects2.throwUninitialized("columnView");
            recyclerView = null;
        }

        // Nested scrolling is turned off while sorting is enabled and turned back on when it ends.
        recyclerView.setNestedScrollingEnabled(!enabled);
        VolumeListAdapter current = this.adapter;
        if(current == null) {
            Objects2.throwUninitialized("adapter");
        } else {
            adapter = current;
        }

        adapter.notifySortingChanged();
    }

    public final void reloadForQuery() {
        String query = this.buildQueryKey();
        // Nothing happens when the new key equals the pending or the current key. Otherwise the
        // running job is cancelled first, so only the newest request can apply its result.
        if(!Objects2.areEqual(query, this.pendingQuery) && !Objects2.areEqual(query, this.currentQuery)) {
            TaskHandle searchJob = this.searchJob;
            if(searchJob != null) {
                TaskHandle.cancel$default(searchJob, null, 1, null);
            }

            this.searchJob = null;
            this.pendingQuery = query;
            ScanConfig config = AppSettings.getConstValue().getScanConfig();
            BookFile book = this.book;
            if(book == null) {
                Objects2.throwUninitialized("book");
                book = null;
            }

            VolumeItem volume = this.volume;
            if(volume == null) {
                Objects2.throwUninitialized("volume");
                volume = null;
            }

            File file = volume.getFile();
            TxtFileLister.ListRequest listRequest = new TxtFileLister.ListRequest(book, file, config);
            // The list request covers the volume's file with the scan config read from settings at
            // this moment.
            Flow2 request = Pipelines.request(new TxtFileLister(), listRequest);
            Callback callback = this.callback;
            if(callback == null) {
                Objects2.throwUninitialized("callback");
                callback = null;
            }

            // The job runs in the callback's lifecycle scope, and its result is checked against
            // the key captured here.
            this.searchJob = FlowBuilder.launch$default(request, LifecycleScopes.getLifecycleScope(callback), null, 2, null)
                    .onResult(result -> applyLoadedItems$lambda$13(this, query, (Dispatcher3)result)).start();
            return;
        }

    }

    public final void clearItems() {
        ItemListAdapter adapter = null;
        // Only the current key is reset, so the next reloadForQuery with the same key loads again;
        // pendingQuery is left as it is, so a request already in flight can still fill the list.
        this.currentQuery = null;
        ItemListAdapter current = this.adapter;
        if(current == null) {
            Objects2.throwUninitialized("adapter");
        } else {
            adapter = current;
        }
        adapter.clear();
    }

    public final void addItemDecoration(RecyclerView.ItemDecoration decor) {
        RecyclerView recyclerView = this.columnView;
        if(recyclerView == null) {
            Objects2.throwUninitialized("columnView");
            recyclerView = null;
        }

        recyclerView.addItemDecoration(decor);
    }

    @Override
    public void onStateChanged(boolean shown) {
        // Becoming hidden (shown false) exports the listed files.
        if(!shown) {
            this.exportItems();
        }

    }

    public final void notifyItemsChanged() {
        VolumeListAdapter adapter = this.adapter;
        if(adapter == null) {
            Objects2.throwUninitialized("adapter");
            adapter = null;
        }

        adapter.notifyRefreshTitle();
    }

    @Override
    public void onItemClick(View view, int position) {
        ItemListAdapter adapter = this.adapter;
        Callback callback = null;
        if(adapter == null) {
            Objects2.throwUninitialized("adapter");
            adapter = null;
        }

        // Only ItemPresenter items whose file the TXT archive type accepts are reported to the
        // callback; clicks on anything else are ignored.
        Object item = adapter.get(position);
        if(item instanceof ItemPresenter && ArchiveType.TXT.accept(((ItemPresenter)item).getFile())) {
            Callback current = this.callback;
            if(current == null) {
                Objects2.throwUninitialized("callback");
            } else {
                callback = current;
            }

            callback.data().onFileChanged(((ItemPresenter)item).getFile());
        }

    }

    @Override
    public boolean acceptsDrag(View view, int position) {
        // Reports the item's file and returns true for ItemPresenter items, false for any other
        // item.
        return this.toggleItemSelection(position);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View view = this.findViewById(ResourceIds.columnView);
        ColumnView column = (ColumnView)view;
        this.columnView = column;
        ColumnView insetTarget = null;
        if(column == null) {
            Objects2.throwUninitialized("columnView");
            column = null;
        }

        column.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Orientation 1 is vertical, matching the LinearLayoutManager; the divider drawable is
        // wrapped in an inset of zero on every side.
        DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), 1);
        Drawable drawable = Analytics.getCurrentResources().getDrawable(ColorRes.constId);
        divider.setDrawable(new InsetDrawable(drawable, 0, 0, 0, 0));
        RecyclerView recyclerView = this.columnView;
        if(recyclerView == null) {
            Objects2.throwUninitialized("columnView");
            recyclerView = null;
        }

        recyclerView.addItemDecoration(divider);
        // The default window's decor insets are applied to the list.
        DecorInsetsHandler insets = WindowFlags.getDefault$default(WindowFlags.INSTANCE, null, 1, null).decorInsets();
        ColumnView current = this.columnView;
        if(current == null) {
            Objects2.throwUninitialized("columnView");
        } else {
            insetTarget = current;
        }

        insets.bindTo(insetTarget);
    }

    public final void updateState() {
        ItemListAdapter adapter = this.adapter;
        if(adapter == null) {
            Objects2.throwUninitialized("adapter");
            adapter = null;
        }

        // An empty adapter shows the empty state and skips the sorter, so the sorter is first
        // built when content is shown.
        if(adapter.isEmpty()) {
            this.showEmpty();
            return;
        }

        this.showContent();
        this.setupSorter();
    }

    private final void setupSorter() {
        // Built only once; later content updates reuse the same controller.
        if(this.sorter != null) {
            return;
        }

        SortController controller = new SortController();
        this.sorter = controller;
        ColumnView column = this.columnView;
        ColumnView scrollView = null;
        if(column == null) {
            Objects2.throwUninitialized("columnView");
            column = null;
        }

        controller.setColumnHost(new ColumnSortHost(column));
        controller.setListener(new SortListener() {
            @Override
            public void onSortChanged(boolean enabled, Float percent) {
                // The callback is read when the event fires, so a callback set by a later bind
                // receives sort changes.
                VolumeView.Callback callback = VolumeView.getCallback(VolumeView.this);
                if(callback == null) {
                    Objects2.throwUninitialized("callback");
                    callback = null;
                }

                callback.onSortChanged(enabled, percent);
            }
        });
        Callback callback = this.callback;
        if(callback == null) {
            Objects2.throwUninitialized("callback");
            callback = null;
        }

        ColumnView current = this.columnView;
        if(current == null) {
            Objects2.throwUninitialized("columnView");
        } else {
            scrollView = current;
        }

        // The controller is attached with the callback held at this moment, plus a scroll helper
        // over the same list.
        controller.attach(callback, this, new RecyclerViewScrollHelper(scrollView), AppSettings.getThrowValue().getStaticValue());
    }

    // Key of the current listing; a new key triggers a reload.
    public final String buildQueryKey() {
        // Example: with file id 7, a directory and last modified value 1000, the key ends in
        // "7_true_1000". Changing the message type, either setting, the id or the modified time
        // gives a new key and so a reload.
        StringBuilder builder = new StringBuilder();
        QueryKeys keys = QueryKeys.INSTANCE;
        StringBuilder prefix = builder.append(FileMessage.Companion.getFileMsgType()).append('_')
                .append(AppSettings.getConstValue().getScanConfig().name()).append('_').append(AppSettings.getConstValue().getStaticValue().name())
                .append('-');
        VolumeItem volume = this.volume;
        VolumeItem lastVolume = null;
        if(volume == null) {
            Objects2.throwUninitialized("volume");
            volume = null;
        }

        StringBuilder withId = prefix.append(volume.getFileId()).append('_');
        VolumeItem dirVolume = this.volume;
        if(dirVolume == null) {
            Objects2.throwUninitialized("volume");
            dirVolume = null;
        }

        StringBuilder withDirectory = withId.append(dirVolume.isDirectory()).append('_');
        VolumeItem current = this.volume;
        if(current == null) {
            Objects2.throwUninitialized("volume");
        } else {
            lastVolume = current;
        }

        return withDirectory.append(lastVolume.getLastModified()).toString();
    }

    public final void exportItems() {
        // The copy task from settings moves every file in the adapter into the volume's file.
        MoveTask task = AppSettings.getStaticValue().getCopyTask();
        VolumeItem volume = this.volume;
        VolumeListAdapter adapter = null;
        if(volume == null) {
            Objects2.throwUninitialized("volume");
            volume = null;
        }

        File file = volume.getFile();
        VolumeListAdapter current = this.adapter;
        if(current == null) {
            Objects2.throwUninitialized("adapter");
        } else {
            adapter = current;
        }

        MoveTasks.moveItems$default(task, file, adapter.getFiles().iterator(), null, 4, null);
    }

    public final boolean toggleItemSelection(int position) {
        ItemListAdapter adapter = this.adapter;
        Callback callback = null;
        if (adapter == null) {
            Objects2.throwUninitialized("adapter");
            adapter = null;
        }

        // Reads the item at the position the touch helper reports.
        Object item = adapter.getItemAt(position);
        if(item instanceof ItemPresenter) {
            Callback current = this.callback;
            if(current == null) {
                Objects2.throwUninitialized("callback");
            } else {
                callback = current;
            }

            callback.data().onFileChanged(((ItemPresenter)item).getFile());
            return true;
        }

        return false;
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessor that the anonymous sort listener uses to read the callback field.
     */
    public static final VolumeView.Callback getCallback(VolumeView view) {
        return view.callback;
    }

    /**
     * Provides the lifecycle whose scope runs list requests and item submission, the file observer
     * that receives chosen files, and the sink for sort changes.
     */
    public interface Callback extends LifecycleProvider {
        FileObserver2 data();

        boolean isSorting();

        void onSortChanged(boolean enabled, Float percent);
    }
}

/*
 * Fragment that shows a file's lines in a list, with an extra state row holding the file's count
 * under the configured counter mode. On screen start a FileTextLoader task fills that row and
 * keeps the loaded text behind a weak reference. loadItems reuses that text when it is still
 * reachable and otherwise reads the lines with a ReadLineTask, showing progress on the layout's
 * loading view. createStateItems must run before the count result arrives, because onCountLoaded
 * needs countColumn.
 */
package unnamed;

import android.app.Activity;

import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public class ListFragment extends BaseStateFragment {
    /**
     * Count row, created in createStateItems. onCountLoaded fails through the lateinit check if it
     * was never created.
     */
    public OperationInfo countColumn;
    /**
     * Weakly held full text from the count load. It lets loadItems split lines without reading the
     * file again while the string is still reachable.
     */
    public WeakReference<String> cachedText;
    public final int layoutId = ResourceIds10.fragmentLayout;

    /**
     * Failure callback of the line-reading task. It shows the load-failed toast and returns Unit
     * to fit the Kotlin callback type.
     */
    public static Unit onError(final Throwable error) {
        error.getClass();
        ResourceToaster.showToast$default(AppContext2.getContext(), ResourceIds10.loadFailedText, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public static Unit onItemsLoaded(final TextItemAdapter adapter, final List items) {
        items.getClass();
        // An empty line list is reported with the same toast as a failure, and the adapter keeps
        // its previous items.
        if (!items.isEmpty()) {
            adapter.setItems(items);
        } else {
            ResourceToaster.showToast$default(AppContext2.getContext(), ResourceIds10.loadFailedText, null, 0, 6, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Success callback of the count task. It writes the count and the counter mode's text as
     * "count (mode)" into the count row, replaces the cached text and rebinds the row.
     */
    public static Unit onCountLoaded(final WordCounterMode counterMode, final ListFragment fragment, final FileTextLoader.Result result) {
        result.getClass();
        final Constants instance = Constants.INSTANCE;
        final String text = String.format(Locale.getDefault(), "%d (%s)", Arrays.copyOf(new Object[]{Long.valueOf(result.getCount()), counterMode.toString()}, 2));
        OperationInfo countColumn = fragment.countColumn;
        OperationInfo column = null;
        if (countColumn == null) {
            KotlinStubsKt.throwLateinitNotInitialized("countColumn");
            countColumn = null;
        }

        countColumn.setContent(text);
        Reference cached = fragment.cachedText;
        // The old Reference object is cleared before it is dropped, so any other holder of that
        // same object also sees null.
        if (cached != null) {
            cached.clear();
        }

        fragment.cachedText = null;
        fragment.cachedText = new WeakReference<>(result.getContent());
        OperationInfo currentColumn = fragment.countColumn;
        if (currentColumn == null) {
            KotlinStubsKt.throwLateinitNotInitialized("countColumn");
        } else {
            column = currentColumn;
        }

        fragment.bindCountColumn(column);
        return Unit.INSTANCE;
    }

    @Override
    public void onScreenStart() {
        super.onScreenStart();
        Activity activity = this.getActivity();
        // The count is loaded unless the activity is finishing. With no activity attached, it
        // still loads.
        if (activity == null || !activity.isFinishing()) {
            // The same mode object feeds the loader's counter and the label written by
            // onCountLoaded.
            final WordCounterMode counterMode = MmkvConfigStore.getImportValue().getWordCounterMode();
            FileTextLoader.Params params = new FileTextLoader.Params(this.getSourceFile(), null, counterMode.getCounter());
            TaskExtKt.asTaskOn$default(TaskExtKt2.simplify(new FileTextLoader(), params), ChapterStoreFactory.scopeFor(this), null, 2, null).onSuccess(result -> {
                return onCountLoaded(counterMode, this, (FileTextLoader.Result) result);
            }).launch();
        }

    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public List<Item2> createItemDecorations() {
        List<Item2> items = super.createItemDecorations();
        items.add(new FileActionHandler());
        items.add(new MenuItemHandler());
        return items;
    }

    @Override
    public List<OperationInfo> createStateItems() {
        List<OperationInfo> items = super.createStateItems();
        // The row shows placeholder text until onCountLoaded replaces it.
        this.countColumn = new OperationInfo(ResourceIds10.countColumnTitle, "\u2026\u2026");
        items.add(this.countColumn);
        return items;
    }

    @Override
    public void setupStateLayout(StateLayout root) {
        root.getClass();
        // A zero-length file falls back to the base layout instead of building a list.
        if (this.getSourceFile().length() == 0L) {
            super.setupStateLayout(root);
        } else {
            RecyclerView recyclerView = new RecyclerView(root.getContext());
            // The same dimension is used as top and bottom padding of the list.
            int padding = AppContext2.getContext().getDimensionPixelSize(ResourceIds8.returnId);
            recyclerView.setPadding(0, padding, 0, padding);
            recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
            TextItemAdapter adapter = new TextItemAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClickListener(adapter));
            root.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.getDelegate().setEnabled(true);
            this.configureRecyclerView(recyclerView);
            this.loadItems(root, adapter);
        }
    }

    public final void loadItems(StateLayout root, TextItemAdapter adapter) {
        // If the weak reference has been cleared or was never set, the branch below reads the file
        // instead.
        String cached = this.cachedText != null ? (String) this.cachedText.get() : null;
        if (cached != null) {
           List splitLines = TextCodec.splitLines$default(cached, false, false, 3, null);
           adapter.setItems(splitLines);
        } else {
           ReadLineTask task = new ReadLineTask();
           ReadLineTask.Params params = new ReadLineTask.Params(this.getSourceFile(), null, null, 6, null);
           JobTask job = TaskExtKt.asTaskOn$default(TaskExtKt2.simplify(task, params), ChapterStoreFactory.scopeFor(this), null, 2, null);
           // The root's loading view reflects the task's progress while lines are read.
           job.withProgress(root.getLoadingView());
           job.onSuccess(items -> {
              return onItemsLoaded(adapter, (List) items);
           }).onFailure(ListFragment::onError).launch();
        }

    }
}

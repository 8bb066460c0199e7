/*
 * A bottom sheet that shows one stored snapshot of a file at a time, with the file given by a path
 * in its arguments. Once the view exists, it queries the database for the file's index entries as
 * a lifecycle-bound task. It then loads the first entry by id and shows its rows in a list, with
 * its last-modified time on a button that opens a popup of all times. The fields indexes and
 * currentItem hold the shared state. Picking a time goes through SelectIndexAction back into
 * loadItem, and the confirm menu item hands currentItem to an optional filter. Tapping a row
 * copies its text.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.db.AppDb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IndexTimeSelectorFragment extends BaseBottomSheetFragment implements ItemClickListener {

    // Property metadata for the view delegates, indexed in declaration order.
    public static final KProperty<?>[] $$delegates = {new PropertyReference1Impl(IndexTimeSelectorFragment.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0), new PropertyReference1Impl(IndexTimeSelectorFragment.class, "timeBtn", "getTimeBtn()Landroid/widget/Button;", 0), new PropertyReference1Impl(IndexTimeSelectorFragment.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0), new PropertyReference1Impl(IndexTimeSelectorFragment.class, "emptyView", "getEmptyView()Landroid/view/View;", 0)};
    public static final Companion Companion = new Companion(null);
    public final Lazy adapter$delegate;
    public final LazyView emptyView$delegate;
    public final boolean enabled;
    public final Lazy filePath$delegate;
    /**
     * The snapshot on screen. Only showItem sets it, and loadItem clears it while a new one loads,
     * so confirm does nothing in between.
     */
    public FileSnapshot currentItem;
    /**
     * Optional predicate that confirm passes currentItem to; when it is null, confirm always
     * dismisses.
     */
    public Function1<? super FileSnapshot, Boolean> filter;
    /**
     * Index entries stored by the last successful loadIndexes, in query order; position i here is
     * item i of the time popup. It stays null until a load succeeds.
     */
    public List<FileItem3> indexes;
    public final int layoutRes35;
    public final LazyView recyclerView$delegate;
    public final LazyView timeBtn$delegate;
    public final LazyView toolbar$delegate;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The path is stored under "file_path", the same key readFilePath reads. Because
         * filePath$delegate reads it lazily, first in onCreate, the path must be in place before
         * the fragment is created.
         */
        public final IndexTimeSelectorFragment newInstance(String filePath) {
            IndexTimeSelectorFragment fragment = new IndexTimeSelectorFragment();
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                // Arguments can no longer be set once the fragment is attached or its state saved.
                if (fragment.isAdded() || fragment.isStateSaved()) {
                    return fragment;
                }
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            arguments.putString("file_path", filePath);
            return fragment;
        }
    }

    public IndexTimeSelectorFragment() {
        // Computed once on first access and then cached; LazyThreadSafetyMode.NONE does no
        // locking, so calls from several threads are not guarded.
        this.filePath$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readFilePath(this));
        this.enabled = true;
        this.toolbar$delegate = ViewBinder2.lazyView$default(this, R.id.toolbar, null, 2, null);
        // Binds the time button and attaches a click handler that opens the time popup through
        // showTimeMenu.
        this.timeBtn$delegate = bindClick(R.id.time_btn, view -> timeBtn$lambda$0(this, view));
        this.recyclerView$delegate = ViewBinder2.lazyView$default(this, R.id.recycler_view, null, 2, null);
        this.emptyView$delegate = ViewBinder2.lazyView$default(this, R.id.empty_view, null, 2, null);
        // The adapter is built on first use, with this fragment, which implements
        // ItemClickListener, set as its owner.
        this.adapter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createAdapter(this));
        this.layoutRes35 = R.layout.fragment_index_time_selector;
    }

    public static StringListAdapter createAdapter(IndexTimeSelectorFragment fragment) {
        StringListAdapter stringListAdapter = new StringListAdapter(0, 1, null);
        stringListAdapter.setOwner2(fragment);
        return stringListAdapter;
    }

    public static String readFilePath(IndexTimeSelectorFragment fragment) {
        Bundle arguments = fragment.getArguments();
        return arguments != null ? arguments.getString("file_path") : null;
    }

    public final StringListAdapter getAdapter() {
        return (StringListAdapter) this.adapter$delegate.getValue();
    }

    private final View getEmptyView() {
        return (View) this.emptyView$delegate.getValue(this, $$delegates[3]);
    }

    private final String getFilePath() {
        return (String) this.filePath$delegate.getValue();
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerView$delegate.getValue(this, $$delegates[2]);
    }

    public final Button getTimeBtn() {
        return (Button) this.timeBtn$delegate.getValue(this, $$delegates[1]);
    }

    private final Toolbar getToolbar() {
        return (Toolbar) this.toolbar$delegate.getValue(this, $$delegates[0]);
    }

    /**
     * Nothing is queried when the fragment has no activity. The success handler only stores the
     * list. A failure shows a toast and closes the sheet. The result handler then decides between
     * the empty state and showing the first entry.
     */
    public final void loadIndexes(String filePath) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AsyncTaskExt.asTaskWith$default(AppDb.Companion.getCountDao().findIndexes(filePath), LifecycleScopes.of(this), null, 2, null)
                .onSuccess(list -> loadIndexes$lambda$4(this, (List) list))
                .onFailure(error -> loadIndexes$lambda$5(this, (Throwable) error))
                .onResult(result -> loadIndexes$lambda$6(this, activity, (Result3) result))
                .start();
    }

    public static Unit loadIndexes$lambda$4(IndexTimeSelectorFragment fragment, List it) {
        fragment.indexes = it;
        return Unit.INSTANCE;
    }

    public static Unit loadIndexes$lambda$5(IndexTimeSelectorFragment fragment, Throwable it) {
        ResourceToaster.showToast$default(AppContext2.getContext(), R.string.load_failed, it, 0, 4, null);
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Reads the list the success handler stored, so a null or empty list leads to the empty state.
     * In that case the confirm menu is never inflated. Otherwise the menu is inflated into the
     * toolbar by hand, its clicks are routed to onOptionsItemSelected, and entry 0 is loaded.
     */
    public static Unit loadIndexes$lambda$6(IndexTimeSelectorFragment fragment, FragmentActivity fragmentActivity, Result3 result) {
        List<FileItem3> list = fragment.indexes;
        if ((list != null ? list.size() : 0) <= 0) {
            fragment.showEmptyState();
            return Unit.INSTANCE;
        }
        Menu menu = fragment.getToolbar().getMenu();
        MenuInflater menuInflater = fragmentActivity.getMenuInflater();
        fragment.onCreateOptionsMenu(menu, menuInflater);
        fragment.getToolbar().setOnMenuItemClickListener(menuItem -> loadIndexes$lambda$6$lambda$2(fragment, menuItem));
        List<FileItem3> loadedIndexes = fragment.indexes;
        fragment.loadItem(loadedIndexes.get(0));
        return Unit.INSTANCE;
    }

    public static final boolean loadIndexes$lambda$6$lambda$2(IndexTimeSelectorFragment fragment, MenuItem it) {
        return fragment.onOptionsItemSelected(it);
    }

    /**
     * Skips the query when the requested id matches the snapshot already shown, for example when
     * the current time is picked again in the popup. Otherwise currentItem is cleared first, so
     * confirm is a no-op until findById answers.
     */
    public final void loadItem(FileItem3 item) {
        FileSnapshot fileSnapshot = this.currentItem;
        if (fileSnapshot != null && Intrinsics.areEqual(fileSnapshot.getId(), item.getId())) {
            return;
        }
        this.currentItem = null;
        AsyncTaskExt.asTaskWith$default(AppDb.Companion.getCountDao().findById(item.getId()), LifecycleScopes.of(this), null, 2, null)
                .onSuccess(snapshot -> loadItem$lambda$1(this, (FileSnapshot) snapshot))
                .onFailure(error -> loadItem$lambda$2(this, (Throwable) error))
                .start();
    }

    /**
     * A null snapshot for the id is handled like a failure: a load_failed toast, then dismiss.
     */
    public static Unit loadItem$lambda$1(IndexTimeSelectorFragment fragment, FileSnapshot fileSnapshot) {
        if (fileSnapshot != null) {
            fragment.showItem(fileSnapshot);
        } else {
            ResourceToaster.showToast$default(AppContext2.getContext(), R.string.load_failed, null, 0, 6, null);
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadItem$lambda$2(IndexTimeSelectorFragment fragment, Throwable it) {
        ResourceToaster.showToast$default(AppContext2.getContext(), R.string.load_failed, it, 0, 4, null);
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Hides the time button and the list so only the empty view is visible.
     */
    private final void showEmptyState() {
        getTimeBtn().setVisibility(View.INVISIBLE);
        getRecyclerView().setVisibility(View.INVISIBLE);
        getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * Passes the snapshot's transformed form to the adapter before recording the snapshot as
     * current. It then puts the formatted last-modified time on the button and swaps the empty
     * view for the list.
     */
    public final void showItem(FileSnapshot item) {
        getAdapter().setFilter(FileSnapshot.getTransformed$default(item, false, 1, null));
        this.currentItem = item;
        getTimeBtn().setText(TimeFormatter.formatTime$default(item.getLastModified(), FormatStyle.COMMON, false, false, 6, null));
        getTimeBtn().setVisibility(View.VISIBLE);
        getRecyclerView().setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.INVISIBLE);
    }

    public static Unit timeBtn$lambda$0(IndexTimeSelectorFragment fragment, View view) {
        fragment.showTimeMenu();
        return Unit.INSTANCE;
    }

    /**
     * Returns at once while no snapshot is loaded. A missing filter, or a filter answering false,
     * both lead to dismiss.
     */
    public final void confirm() {
        FileSnapshot fileSnapshot = this.currentItem;
        if (fileSnapshot == null) {
            return;
        }
        Function1<? super FileSnapshot, Boolean> currentFilter = this.filter;
        Boolean accepted = currentFilter != null ? currentFilter.invoke(fileSnapshot) : null;
        // The sheet stays open only when the filter accepts the selection.
        if (Intrinsics.areEqual(accepted, Boolean.TRUE)) {
            return;
        }
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes35;
    }

    /**
     * Always true, since enabled is final and set to true in the constructor.
     */
    @Override
    public boolean isDismissing() {
        return this.enabled;
    }

    /**
     * Copies the tapped row's text. A position with no item does nothing, and a failed clipboard
     * write shows copy_failed instead of copied.
     */
    @Override
    public void onItemClick(View view, int position) {
        String item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        if (!ClipboardHelper.Instance.setText(item)) {
            ResourceToaster.showToast$default(AppContext2.getContext(), R.string.copy_failed, null, 0, 6, null);
            return;
        }
        ResourceToaster.showToast$default(AppContext2.getContext(), R.string.copied, null, 0, 6, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence filePath = getFilePath();
        // A null or empty path can never be loaded, so the sheet shows a toast and requests
        // dismissal right away.
        if (filePath == null || filePath.length() == 0) {
            ResourceToaster.showToast$default(AppContext2.getContext(), R.string.load_failed, null, 0, 6, null);
            dismiss();
        } else {
            getSheetConfig().setState(3);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.three_left_btn, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the confirm item is handled here; any other id falls through to the default
        // handling.
        if (item.getItemId() == R.id.confirm) {
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view is set up only with a non-empty path and an attached activity. The adapter is
        // attached before loadIndexes starts, so the loaded rows have a list to appear in.
        super.onViewCreated(view, savedInstanceState);
        String filePath = getFilePath();
        if (filePath != null) {
            // An empty path is treated like a missing one; onCreate has already asked to dismiss
            // in both cases.
            if (filePath.length() == 0) {
                filePath = null;
            }
            if (filePath == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                getToolbar().setTitle(PathUtils2.getFileName(filePath));
                getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
                getRecyclerView().setAdapter(getAdapter());
                loadIndexes(filePath);
            }
        }
    }

    public final void setFilter(Function1<? super FileSnapshot, Boolean> filter) {
        this.filter = filter;
    }

    /**
     * Same as setFilter but returns this, so it can be chained after newInstance.
     */
    public final IndexTimeSelectorFragment withFilter(Function1<? super FileSnapshot, Boolean> filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Bridges that let SelectIndexAction read indexes and call loadItem from outside this class.
     */
    public static final List access$getIndexes(IndexTimeSelectorFragment fragment) {
        return fragment.indexes;
    }

    public static final void access$loadItem(IndexTimeSelectorFragment fragment, FileItem3 item) {
        fragment.loadItem(item);
    }

    // Shows a popup of the indexed times under the time button; picking one loads that entry.
    public final void showTimeMenu() {
        FragmentActivity activity = getActivity();
        List<FileItem3> list = this.indexes;
        if (list == null || list.isEmpty() || activity == null) {
            return;
        }
        // One label per entry, built in list order, so a label's position equals the position of
        // its entry in indexes.
        ArrayList labels = new ArrayList(Lists2.collectionSizeOrDefault(list, 10));
        Iterator<FileItem3> it = list.iterator();
        while (it.hasNext()) {
            labels.add(TimeFormatter.formatTime$default(it.next().getLastModified(), FormatStyle.COMMON, false, false, 6, null));
        }
        // The popup is centered horizontally, with its vertical alignment set to ALIGN_START.
        ChainBuilder chainBuilder = new ChainBuilder(null, null, 3, null);
        PopupPositioner placer = chainBuilder.getPlacer();
        placer.setHorizontalAlign(Alignment.CENTER);
        placer.setVerticalAlign(Alignment.ALIGN_START);
        Iterator iterator = labels.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object label = iterator.next();
            int nextIndex = i + 1;
            // The counter can only turn negative after int overflow, and the helper reports that
            // by throwing.
            if (i < 0) {
                Lists.throwIndexOverflow();
            }
            String title = String.valueOf(label);
            // Each item carries its position i; choosing it loads indexes.get(i) through
            // SelectIndexAction.
            SelectIndexAction action = new SelectIndexAction(i, label, this);
            SimpleActionItem simpleActionItem = new SimpleActionItem(null, title, null, null, null, null, action, 61, null);
            simpleActionItem.setTag(R.id.widgetSmall, label);
            chainBuilder.addItem(simpleActionItem);
            i = nextIndex;
        }
        // Builds the popup and anchors it to the time button.
        chainBuilder.buildAndBind(this, getTimeBtn());
    }
}

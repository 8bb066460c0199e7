/*
 * Fragment that lists recent books in a StateLayout and offers a button that opens the most recent
 * edited file. refresh drives both paths. loadFiles runs a background task that stores the
 * BookList, switches the layout to empty, content or error, and reports the books to
 * ResultListener2. loadRecent fetches a recent record, tags the button with it and shows its file
 * name. lastId holds the message type of the last recent query, so repeat calls are skipped.
 * onStart watches the app root directory, and onToggled refreshes when the page is shown again.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import core.kit.widget.state.StateLayout;
import core.writer.activity.editor.EditorActivity;
import core.writer.db.AppDb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecentFilesFragment
    extends BaseFragment3
        implements FilesProvider,
                   ToggleListener2
{
    /**
     * Lazy StateLayout binding, read through getStateLayout16 with propertyDelegates[0].
     */
    public final LazyView stateLayout = ViewBinder2.bindDefault(this, ResourceIds11.stateLayout, null, 2, null);
    /**
     * Last loaded list; it is null before any successful load and after a load error, and
     * loadFiles compares its home with the current root directory.
     */
    public BookList recentList;
    /**
     * Debounced click binding; a click goes to onItemClick, which opens the EditRecord stored in
     * the button's tag, if there is one.
     */
    public final LazyView recentBtn = ViewBinder2.bindDebounceClickDefault(this, ResourceIds11.recentBtn, 0L, (UnaryFunction<View, Unit>) view -> onItemClick(this, view), 2, null);
    /**
     * Message type of the last recent query started or finished; it is null before any query and
     * after a failed one, so loadRecent queries again.
     */
    public Integer lastId;

    /**
     * An empty list leaves the placeholder text and null tag set by loadRecent, so clicks do
     * nothing. Example: for a record whose path ends in notes.txt, the button is tagged with that
     * record and its text is formatted with notes.txt.
     */
    public static Unit onRecentLoaded(RecentFilesFragment recent, int messageType, List list)
    {
        list.getClass();
        recent.lastId = messageType;
        EditRecord model = (EditRecord) CollectionsKt.firstOrNull(list);
        File file = (model != null) ? new File(model.getPath()) : null;
        if(file != null)
        {
            recent.getRecentBtn2().setTag(model);
            recent.getRecentBtn2().setText(LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.recentFileFormat, file.getName()));
        }
        return Unit.INSTANCE;
    }

    /**
     * Clearing lastId makes the next loadRecent query again instead of skipping.
     */
    public static Unit onCountError(RecentFilesFragment recent, Throwable error)
    {
        error.getClass();
        recent.lastId = null;
        return Unit.INSTANCE;
    }

    /**
     * Drops the cached list and reports an empty list so listeners drop earlier items, then shows
     * a toast and the error state.
     */
    public static Unit onLoadError(RecentFilesFragment recent, Throwable error)
    {
        recent.recentList = null;
        recent.events().requireComponent(ResultListener2.class).onItemsLoaded(new ArrayList<>());
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.loadFailed, error, 0, 4, null);
        recent.getStateLayout16().showError();
        return Unit.INSTANCE;
    }

    /**
     * Refreshes only when the host fragment exists, is visible and is resumed; otherwise the
     * change is ignored until a later refresh.
     */
    public static Unit refreshIfVisible(RecentFilesFragment recent, int messageType)
    {
        Fragment fragment = recent.getHostFragment();
        if(fragment != null && fragment.isVisible())
        {
            Fragment fragment1 = recent.getHostFragment();
            if(fragment1 != null && fragment1.isResumed())
            {
                recent.refresh();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers as a subscription only when the host is a DelegateFragment.
        Fragment fragment = getHostFragment();
        if(fragment instanceof DelegateFragment)
        {
            ((DelegateFragment) fragment).addSubscription(this);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Each onStart creates a new watcher on the resolved root directory, with this fragment
        // passed as its owner.
        FileWatcher bus = new FileWatcher();
        bus.setFile(AppDirectories.INSTANCE.resolveRootDir());
        bus.watch(this, value -> refreshIfVisible(this, value));
    }

    @Override
    public void loadFiles(boolean forceLoad)
    {
        // Skips while the layout is already refreshing, so overlapping loads are not started.
        if(!getStateLayout16().isRefreshing())
        {
            BookList list = this.recentList;
            // Reloads when forced, when nothing is cached, when the cached list is not loaded, or
            // when the root directory has changed. Example: a loaded list for an old root,
            // compared with a new root, fails the last test and triggers a load.
            if(forceLoad || list == null || !list.isLoaded() || !list.getHome().equals(AppDirectories.INSTANCE.resolveRootDir()))
            {
                // The task runs in the fragment's lifecycle scope and is wrapped with the layout's
                // paging source; success and error come back through onFilesLoaded and
                // onLoadError.
                FlowBuilder.createTask(TaskExtKt.simplify(new TaskRunner4(), 3), LifecycleScopes.getLifecycleScope(this))
                        .wrap(getStateLayout16().getPagingSource())
                        .onSuccess(value -> onFilesLoaded(this, value))
                        .onError(value -> onLoadError(this, value))
                        .start();
                return;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getStateLayout16().setRefreshable(this);
    }

    @Override
    public BookList getFiles()
    {
        // Returns the cached list, which may be null. When it is null, a non-forced load is also
        // started through FilesProvider.getFilesOrLoad, and the null is still returned.
        BookList local_recentList = this.recentList;
        if(local_recentList == null)
        {
            FilesProvider.getFilesOrLoad(this, false, 1, null);
        }
        return local_recentList;
    }

    /**
     * Caches the list before updating the layout, so getFiles returns it from now on; an empty
     * book list shows the empty state.
     */
    public static Unit onFilesLoaded(RecentFilesFragment file, BookList books)
    {
        books.getClass();
        file.recentList = books;
        if(books.getBooks().isEmpty()) file.getStateLayout16().showEmpty(); else file.getStateLayout16().showContent();
        file.events().requireComponent(ResultListener2.class).onItemsLoaded(books.getBooks());
        return Unit.INSTANCE;
    }

    @Override
    public void onToggled(boolean hidden)
    {
        // The page's host tells when it is hidden or shown again: only showing refreshes.
        if(hidden)
        {
            return;
        }
        refresh();
    }

    public static Unit onItemClick(RecentFilesFragment recent, View view)
    {
        view.getClass();
        recent.openTaggedFile(view);
        return Unit.INSTANCE;
    }

    /**
     * Only an EditRecord tag opens the editor; the null tag set while a recent query runs makes
     * clicks do nothing.
     */
    public final void openTaggedFile(View view)
    {
        Object tag = view.getTag();
        if(tag instanceof EditRecord)
        {
            EditorActivity.Companion.startEditorFromFile(this, new File(((EditRecord) tag).getPath()), null);
        }
    }

    public final void loadRecent()
    {
        int messageType = FileMessage.Companion.getFILE_MSG_TYPE().getValue();
        Integer lastId = this.lastId;
        // Skips when this message type was already requested. Example: with lastId 3 and
        // FILE_MSG_TYPE 3 it returns at once, while a null lastId after an error queries again.
        if(lastId != null && lastId.intValue() == messageType)
        {
            return;
        }
        this.lastId = messageType;
        // Clears the tag before querying, so a click during the query cannot open the previously
        // shown record.
        getRecentBtn2().setTag(null);
        getRecentBtn2().setText(StringIds.recentFilePlaceholder);

        // messageType is captured so onRecentLoaded stores the value this query was started for.
        FlowBuilder.createTask(AppDb.instance.getSnapshotDao().getRecent(1), LifecycleScopes.getLifecycleScope(this))
                .onSuccess(value -> onRecentLoaded(this, messageType, (List) value))
                .onError(value -> onCountError(this, value))
                .start();
    }

    @Override
    public void refresh()
    {
        // Runs the base refresh first, then a non-forced file load, which may skip, and then the
        // recent query.
        super.refresh();
        this.loadFiles(false);
        this.loadRecent();
    }

    private final StateLayout getStateLayout16()
    {
        return (StateLayout) this.stateLayout.getValue(this, propertyDelegates[0]);
    }

    public final Button getRecentBtn2()
    {
        return (Button) this.recentBtn.getValue(this, propertyDelegates[1]);
    }

    /**
     * Property references for the two lazy views: index 0 is the state layout and index 1 the
     * recent button, matching getStateLayout16 and getRecentBtn2.
     */
    public static final KProperty<Object>[] propertyDelegates =
    new KProperty[]{
        (new PropertyReference1Impl(RecentFilesFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)),
        (new PropertyReference1Impl(RecentFilesFragment.class, "recentBtn", "getRecentBtn()Landroid/widget/Button;", 0))
    };
}

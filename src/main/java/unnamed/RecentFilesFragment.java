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
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecentFilesFragment
    extends BaseFragment3
        implements FilesProvider,
                   EventsOwner
{
    public final LazyView stateLayout = ViewDelegates.bindView(this, ResourceIds11.stateLayout, null, 2, null);
    public BookList recentList;
    public final LazyView recentBtn = ViewDelegates.bindViewWithDefault(this, ResourceIds11.recentBtn, 0L, (UnaryFunction<View, Unit>) view -> onItemClick(this, view), 2, null);
    public Integer lastId;

    /**
     * Records messageType as lastId so loadRecent skips a repeat query for the same type. Only the
     * first entry is used. When the list is empty or that entry has no file, the button keeps the
     * null tag and placeholder text set by loadRecent.
     */
    public static Unit onRecentLoaded(RecentFilesFragment recent, int messageType, List list)
    {
        // Throws NullPointerException when list is null.
        list.getClass();
        recent.lastId = messageType;
        Model model = (Model) ListUtils.firstOrNull(list);
        File file = (model != null) ? model.getFile() : null;
        if(file != null)
        {
            // The tag is what openTaggedFile reads on click, so it must be the same model whose
            // name is shown.
            recent.getRecentBtn2().setTag(model);
            recent.getRecentBtn2().setText(TextFormatter.formatWithDefaultFlags(StringIds.recentFileFormat, FileDeleter2.getDisplayName(file), false, false, 6, null));
        }
        return Unit.INSTANCE;
    }

    public static Unit onCountError(RecentFilesFragment recent, Throwable error)
    {
        error.getClass();
        // Clearing lastId lets the next loadRecent query again instead of returning early.
        recent.lastId = null;
        return Unit.INSTANCE;
    }

    public static Unit onLoadError(RecentFilesFragment recent, Throwable error)
    {
        // Dropping the cached list makes the next loadFiles reload, because it treats a null list
        // as not loaded.
        recent.recentList = null;
        // Listeners get an empty list so they stop showing items from an earlier load.
        recent.events().get(FilesListener.class).onItemsLoaded(new ArrayList<>());
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.loadFailed, error, 0, 4, null);
        recent.getStateLayout16().showError();
        return Unit.INSTANCE;
    }

    /**
     * Refreshes only while the host fragment is both visible and resumed. Otherwise the change is
     * ignored until something else calls refresh.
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
        Fragment fragment = getHostFragment();
        if(fragment instanceof BaseFragment5)
        {
            ((BaseFragment5) fragment).addCallback(this);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        NoteBoard bus = new DefaultNoteBoard();
        bus.setSession(SessionManager2.getInstance().getCurrentSession());
        bus.setOnChangeListener(this, value -> refreshIfVisible(this, value));
    }

    @Override
    public void loadFiles(boolean forceLoad)
    {
        // No new load starts while the state layout is already refreshing.
        if(!getStateLayout16().isRefreshing())
        {
            BookList list = this.recentList;
            // Reloads when forced, when nothing is cached, when the cached list is not fully
            // loaded, or when it belongs to a session other than the current one.
            if(forceLoad || list == null || !list.isLoaded() || list.getHome() != SessionManager2.getInstance().getCurrentSession())
            {
                TaskBinder.bind(TaskExtKt.simplify(new TaskRunner4(), 3), LifecycleScopes.of(this), null, 2, null)
                        .withSource(getStateLayout16().getPagingSource())
                        .onSuccess(value -> onFilesLoaded(this, (BookList) value))
                        .onError(value -> onLoadError(this, (Throwable) value))
                        .start();
                return;
            }
        }
    }

    @Override
    public void onViewCreated()
    {
        super.onViewCreated();
        getStateLayout16().setRefreshable(this);
    }

    /**
     * Returns the cached list, or null if none is held yet. In the null case getFilesOrLoad is
     * also called.
     */
    @Override
    public BookList getFiles()
    {
        BookList local_recentList = this.recentList;
        if(local_recentList == null)
        {
            FilesProvider.getFilesOrLoad(this, false, 1, null);
        }
        return local_recentList;
    }

    public static Unit onFilesLoaded(RecentFilesFragment file, BookList books)
    {
        books.getClass();
        file.recentList = books;
        file.getStateLayout16().setRefreshing(!books.getBooks().isEmpty());
        file.events().get(FilesListener.class).onItemsLoaded(books.getBooks());
        return Unit.INSTANCE;
    }

    @Override
    public void onRefreshChanged(boolean refreshing)
    {
        // Refreshes only when refreshing turns false. A true value is ignored.
        if(refreshing)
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

    public final void openTaggedFile(View view)
    {
        Object tag = view.getTag();
        // Views whose tag is not a Model are ignored, such as the button while its tag is still
        // null.
        if(tag instanceof Model)
        {
            EditorActivity.Companion.startEditorFromFile(EditorActivity.Companion, this, ((Model) tag).getFile(), null, 4, null);
        }
    }

    /**
     * Fetches the recent entry for the button. It returns early when lastId already equals the
     * current file message type.
     */
    public final void loadRecent()
    {
        Defaults defaults = Defaults.INSTANCE;
        int messageType = FileMessage.Companion.getFileMsgType().getValue();
        Integer n2 = this.lastId;
        if(n2 != null && n2.intValue() == messageType)
        {
            return;
        }
        // Set before the query starts, so calls made while it runs do not start a second one.
        this.lastId = messageType;
        // The button is reset before loading so a click during the load cannot open the previously
        // shown file.
        getRecentBtn2().setTag(null);
        getRecentBtn2().setText(StringIds.recentFilePlaceholder);

        TaskBinder.bind(AppDb.instance.getSnapshotDao().getRecent(1), LifecycleScopes.of(this), null, 2, null)
                .onSuccess(value -> onRecentLoaded(this, messageType, (List) value))
                .onError(value -> onCountError(this, (Throwable) value))
                .start();
    }

    @Override
    public void refresh()
    {
        // File list first, then the recent button. Both skip work when their state is current.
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
     * Index 0 is read by getStateLayout16 and index 1 by getRecentBtn2, so this order must stay.
     */
    public static final KProperty<Object>[] propertyDelegates =
    new KProperty[]{
        (new PropertyReference1Impl(RecentFilesFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)),
        (new PropertyReference1Impl(RecentFilesFragment.class, "recentBtn", "getRecentBtn()Landroid/widget/Button;", 0))
    };
}

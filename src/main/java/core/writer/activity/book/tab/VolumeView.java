/*
 * Shows the files of one folder of a book as a list inside a state layout that switches between
 * content and empty views. onFinishInflate sets up the RecyclerView, and bind then attaches a new
 * DirAdapter with the book and folder. bind must run before any loading, because loading reads dir
 * and adapter. loadVolumes runs a VolumeLoader tied to the activity's lifecycle. Two string keys
 * are compared to avoid repeated or stale loads: lastKey is the load in flight, and sortKey is
 * what is shown. When the adapter's state host reports that it has finished loading, the folder is
 * refreshed through DirLoader. A tap opens TXT files in the reader, and a long press opens any
 * file item through Opener.
 */
package core.writer.activity.book.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import async.Result;
import async.Rx;

import base.BaseActivity;

import book.Book;

import common.AppContext;

import core.writer.R;
import core.writer.widget.state.StateLayout;

import kotlinx.coroutines.Job;

import data.Repository;

import dirs.DirAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.List;

import loader.DirLoader;

import model.FileItem;

import opener.Opener;

import prefs.Prefs;

import reader.ReaderActivity;

import recycler.BaseAdapter;

import kotlin.Unit;

import scroll.Scrollers;

import state.StateHost;

import storage.FileType;

import version.Revision;

public final class VolumeView extends StateLayout implements BaseAdapter.OnItemLongClickListener, BaseAdapter.OnItemClickListener, StateHost.Listener {

    // 宿主Activity 用于打开页面和绑定加载任务
    public final BaseActivity activity;
    /**
     * This is set in onFinishInflate from the inflated layout, so it is null until inflation
     * finishes.
     */
    public RecyclerView recyclerView;
    public DirAdapter adapter;
    public Book book;
    // 当前文件夹
    public File dir;

    // 正在加载的数据对应的key
    public String lastKey;
    /**
     * This is the running load, if any. It is cancelled when a newer request starts and cleared
     * when a matching result arrives.
     */
    public Job loadJob;
    // 已显示的数据对应的key
    public String sortKey;

    public VolumeView(final Context context, final AttributeSet attr) {
        this(context, attr, 0);
    }

    public VolumeView(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
        // The cast fails if the view is inflated with a context that is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    // mask中置位的参数取默认值
    public VolumeView(Context context, AttributeSet attr, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attr and bit 4 resets defStyle. For example, mask 6 gives (context, null,
        // 0).
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyle);
    }

    // 供加载回调访问字段和方法
    public static final void setLoadJob(VolumeView view, Job loadJob) {
        view.loadJob = loadJob;
    }

    public static final void setLastKey(VolumeView view, String lastKey) {
        view.lastKey = lastKey;
    }

    public static final DirAdapter getAdapter(VolumeView view) {
        return view.adapter;
    }

    public static final void updateStateOf(VolumeView view) {
        view.updateDelegateState();
    }

    public static final String getLastKey(VolumeView view) {
        return view.lastKey;
    }

    public static final void setSortKey(VolumeView view, String sortKey) {
        view.sortKey = sortKey;
    }

    public final void refreshDirectory() {
        DirLoader dirLoader = Repository.getDirLoader();
        final File localDir = dir;
        final DirAdapter localAdapter = adapter;
        // The adapter's current sort order goes with the refresh request. Calling this before bind
        // fails on the null adapter.
        dirLoader.refresh(localDir, localAdapter.getSortOrder());
    }

    public final void loadVolumes(boolean alwaysReload, boolean sorting) {
        // The key captures the sort preference, repository revision, sorting flag and folder
        // state. A change in any of them makes a new key.
        String key = this.buildKey(sorting);
        // A load for the same key is already running, so a second one is never started, even when
        // alwaysReload is set.
        if (Intrinsics.areEqual(key, lastKey)) {
            return;
        }

        // The same key is already on screen, and a reload was not forced.
        if (!alwaysReload && Intrinsics.areEqual(key, sortKey)) {
            return;
        }

        if (loadJob != null) {
            loadJob.cancel((java.util.concurrent.CancellationException) null);
        }
        loadJob = null;
        // Recording the key before starting lets the callback recognise whether its result is
        // still the latest request.
        lastKey = key;

        Revision revision = Repository.getInstance().getRevision();
        VolumeLoader.Request request = new VolumeLoader.Request(this.book, this.dir, revision);

        class LoadCallback extends Lambda implements Function1 {

            LoadCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                onLoaded((Result) object);
                return Unit.INSTANCE;
            }

            public final void onLoaded(Result<? extends List<FileItem>> it) {
                List<FileItem> list = it.getData();
                // A result whose key has been replaced by a newer request, or cleared by a
                // finished one, is dropped. Only the latest request updates the list.
                if (lastKey == null || !Intrinsics.areEqual(lastKey, key)) {
                    return;
                }
                adapter.setItems(list, sorting);
                updateStateOf(VolumeView.this);
                // The shown key is updated and the in-flight markers are cleared, which allows the
                // quick path in setSorting.
                sortKey = key;
                lastKey = null;
                loadJob = null;
            }
        }

        final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        // Because the load is bound to the activity's lifecycle scope, its result is not delivered
        // after that scope ends.
        loadJob = Rx.bindTo(Rx.load(new VolumeLoader(), request), lifecycleScope).onResult(new LoadCallback()).start();
    }

    @Override
    public void onItemClick(final View v, final int position) {
        final DirAdapter localAdapter = adapter;
        final Object item = localAdapter.getItem(position);
        if (!(item instanceof FileItem)) {
            return;
        }

        // Only items whose path passes the TXT type check open in the reader; other taps are
        // ignored.
        if (!FileType.TXT.accept(((FileItem) item).getPath())) {
            return;
        }

        activity.getNavigator().open(ReaderActivity.class).withPath(((FileItem) item).getPath());
    }

    public final VolumeView bind(final Book books, final File dir) {
        this.book = books;
        this.dir = dir;

        adapter = new DirAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Clearing the item animator makes list replacements appear without change animations.
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);

        this.adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener) this);
        this.adapter.setOnItemLongClickListener((BaseAdapter.OnItemLongClickListener) this);
        // The view listens to the adapter's state host so that onStateChanged can refresh the
        // folder when loading stops.
        this.adapter.getStateHost().addListener((StateHost.Listener) this);

        return this;
    }

    public final void addOnScrollListener(final RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View view = findViewById(R.id.recyclerView_book_dir);
        recyclerView = (RecyclerView) view;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final DividerItemDecoration divider =
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = AppContext.get().getColorDrawable(R.color.core_black_alpha_2);
        divider.setDrawable(new InsetDrawable(drawable, 0, 0, 0, 0));
        recyclerView.addItemDecoration(divider);

        // The extra arguments are passed to Scrollers.attach as given, and enable is called on
        // what it returns.
        Scrollers.attach(Scrollers.INSTANCE, recyclerView, false, 2, null).enable();
    }

    @Override
    public void onStateChanged(boolean loading) {
        if (loading) {
            return;
        } else {
            // The folder is refreshed only when the state goes from loading to not loading; the
            // loading=true notification is ignored.
            refreshDirectory();
        }
    }

    public final void setSorting(boolean sorting) {
        // Nested scrolling is turned off while sorting and back on afterwards.
        recyclerView.setNestedScrollingEnabled(!sorting);
        // When no load is pending and a list is already shown, switching the sort mode only
        // changes the adapter and the stored key, with no reload. Otherwise a load is requested,
        // and the key checks in loadVolumes decide whether it runs.
        if (this.lastKey == null && this.loadJob == null && !TextUtils.isEmpty(this.sortKey)) {
            adapter.setSorting(sorting);
            sortKey = buildKey(sorting);
        } else {
            loadVolumes(false, sorting);
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        return handleItemLongClick(position);
    }

    public final boolean handleItemLongClick(int position) {
        // peekItem is used here while onItemClick uses getItem. Any FileItem qualifies here,
        // whatever its type.
        Object item = this.adapter.peekItem(position);
        if (item instanceof FileItem) {
            Opener.INSTANCE.open(this.activity, ((FileItem) item).getPath());
            return true;
        }
        return false;
    }

    public final void updateDelegateState() {
        BaseAdapter localAdapter = this.adapter;
        if (localAdapter.hasItems()) {
            this.getDelegate().showContent();
        } else {
            this.getDelegate().showEmpty();
        }
    }

    /**
     * Each part ends with an underscore. For example, an existing folder modified at 1000, with
     * sorting on, gives "<sort pref>_<revision>_true_true_1000_". It reads dir, so it needs bind
     * to have run.
     */
    public final String buildKey(boolean intelligent) {
        final StringBuilder builder = (new StringBuilder(50)).append(Prefs.Companion.sortKey()).append('_');
        builder.append(Repository.getInstance().getRevision()).append('_');
        builder.append(intelligent).append('_');
        builder.append(this.dir.isDirectory()).append('_');
        builder.append(this.dir.lastModified()).append('_');
        final String path = builder.toString();
        return path;
    }

    public final void scrollToTop() {
        // This jumps straight to the first row, without a smooth scroll.
        this.recyclerView.scrollToPosition(0);
    }

}

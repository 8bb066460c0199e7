/*
 * Shows a book's chapters as a tree in a RecyclerView, under a header whose buttons open the
 * editor, enter volume mode or toggle the tree. refresh is the central entry point. It runs only
 * when the view is ready, not in its initial load, resumed and holding no fresh dump. It then
 * starts a ChapterLoader task whose result feeds the FileTreeAdapter and the header, loads the
 * book's snapshot file for the header label, and increments the CounterStore counter. Selection
 * state lives in the adapter's ReadingMode, and setMode keeps nested scrolling and the item
 * animator in step with it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;
import core.writer.activity.editor.EditorActivity;
import core.writer.db.AppDb;
import core.writer.widget.IconButton;
import core.writer.widget.scroll.ScrollBarWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.xmlpull.v1.XmlPullParser;

public final class ChapterListFragment extends BaseFragment
        implements BookAccessor,
        ItemClickListener,
        FileTreeAdapter.FileTreeListener,
        ComponentHost {

    /**
     * Fixed at FLAT and returned by getLayoutMode; being final, nothing in this class changes it.
     */
    public final BookLayoutMode layoutMode = BookLayoutMode.FLAT;
    /**
     * Last loaded chapter dump. It is null until onChaptersLoaded runs and again after
     * onDestroyView. refresh skips loading only when this is non-null and fresh, so clearing it
     * forces a reload. getCheckedFiles derives its folder list from it.
     */
    public BookDumpResult chapters;
    /**
     * Snapshot record whose file backs the header's icon button. It is set only when that file
     * exists as a regular file and is null otherwise, in which case openEditor does nothing.
     */
    public EditRecord bookFile;
    /**
     * Set in onCreateLayoutView and read by setupViews, setMode, refresh and the scroll bar, so
     * those must run after the layout view is created.
     */
    public ChapterLayoutBinding layoutBinding;
    /**
     * Set in onCreateHeaderView; updateHeader returns early when it is null, while the other
     * readers dereference it.
     */
    public SettingsHeaderBinding headerBinding;
    /**
     * Created in setupViews; hasSelection and updateHeader check it for null, but most other
     * methods assume it already exists.
     */
    public FileTreeAdapter adapter;
    /**
     * Lazily resolved CounterStore; setupViews binds it to the RecyclerView and refresh increments
     * it on every load.
     */
    public final Lazy viewModel = new ViewModelProperty<>(this,
            Reflection.getOrCreateKotlinClass(CounterStore.class),
            true);
    /**
     * Used as the RecyclerView's item animator. setMode puts it back for ReadingMode.NONE and
     * replaces it with null in any other mode.
     */
    public final NonStableIdAdapter scrollHelper;

    public ChapterListFragment() {
        super();
        scrollHelper = new NonStableIdAdapter();
    }

    /**
     * Leaves selection by switching to ReadingMode.NONE with a row refresh. It then sends
     * updateState(true, true) to FragmentCallbacks even when the mode was already NONE. The return
     * value only tells whether the mode actually changed.
     */
    @Override
    public boolean disableSelection() {
        var changed = ChapterListFragment.setModeDefault(this, ReadingMode.NONE,
                false, 2, null);
        var callbacks = super.getComponents().requireComponent(FragmentCallbacks.class);
        Boolean v = true;
        callbacks.updateState(v, v);
        return changed;
    }

    /**
     * Maps each loaded Folder to its directory, in dump order; returns null rather than an empty
     * list when there is no dump or the dump has no folder list.
     */
    @Override
    public List<File> getCheckedFiles() {
        var result = this.chapters;
        //noinspection ConstantConditions
        if (result != null) {
            //noinspection ConstantConditions
            var folders = result.getFolders();
            if (folders != null) {
                var arr = new ArrayList<File>(Lists.collectionSizeOrDefault(folders, 10));
                for (var item : (Iterable<Folder>) folders) {
                    arr.add(item.getDir());
                }
                @SuppressWarnings("ConstantConditions")
                var files = (List<File>) arr;
                return files;
            }
        }
        return null;
    }

    /**
     * A long press on a Folder or a FileEntry4 hands its directory or file to the FileListener's
     * onFileAdded and consumes the event. Any other row type returns false, so the default
     * long-click handling proceeds.
     */
    @Override
    public boolean onItemLongClick(final View view, int i) {
        var file = this.adapter;
        //noinspection ConstantConditions
        if (file == null) {
            Objects2.throwLateinitNotInitialized("adapter");
            file = null;
        }
        var item = file.getItem(i);
        if (item instanceof Folder f) {
            events().requireComponent(FileListener.class).onFileAdded(f.getDir());
            return true;
        }
        if (item instanceof FileEntry4 fe) {
            events().requireComponent(FileListener.class).onFileAdded(fe.getFile());
            return true;
        }
        return false;
    }

    /**
     * Handles two folder menu actions: the path picker and the cache toggle each open a dialog
     * seeded with the folder's FileArgs and refresh this list once the dialog reports a file. Any
     * other action id returns false so the caller can handle it.
     */
    public final boolean showMenuFor(Folder folderEntry, int actionId) {
        var folder = folderEntry;
        if (actionId == ActionIds.actionPathPicker) {
            var args = new FileArgs(folder.getDir()).toBundle();
            var dialog = new PathPickerDialog();
            var bundle = dialog.getArguments();
            // Existing arguments are merged into. Otherwise arguments are attached only before the
            // dialog is added and while its state is unsaved, because Fragment.setArguments
            // rejects a fragment whose state has been saved.
            if (bundle != null) {
                bundle.putAll(args);
            } else {
                if (!dialog.isAdded() && !dialog.isStateSaved()) {
                    dialog.setArguments(args);
                }
            }
            // enableAutoOpen is applied only to the path picker dialog, not to the cache toggle
            // dialog below.
            AutoOpenUtilsKt.enableAutoOpen(dialog)
                    .setCallback((File file) -> ChapterListFragment.onFileChosen(this, file))
                    .showInActivity(getActivity());
            return true;
        } else if (actionId == ActionIds.actionCacheToggle) {
            var args = new FileArgs(folder.getDir()).toBundle();
            var dialog = new PickerDialog();
            var bundle = dialog.getArguments();
            if (bundle != null) {
                bundle.putAll(args);
            } else {
                if (!dialog.isAdded() && !dialog.isStateSaved()) {
                    dialog.setArguments(args);
                }
            }
            dialog.setCallback((File file) -> onFileReady(this, file))
                    .showInActivity(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Inflates without attaching to the container; the returned root is attached by the caller.
     */
    @Override
    public View onCreateHeaderView(LayoutInflater inflater, ViewGroup container) {
        var result = SettingsHeaderBinding.inflate(inflater, container, false);
        this.headerBinding = result;
        //noinspection ConstantConditions
        if (result == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            result = null;
        }
        @SuppressWarnings("ConstantConditions")
        var root = result.getRoot();
        return root;
    }

    private final CounterStore getViewModel() {
        return (CounterStore) viewModel.getValue();
    }

    /**
     * True while the state view shows its first load; refresh and onActivityVisible back off
     * during that time.
     */
    private final boolean isLoadingShown() {
        var binding = this.layoutBinding;
        //noinspection ConstantConditions
        if (binding == null) {
            Objects2.throwLateinitNotInitialized("layoutBinding");
            binding = null;
        }
        return binding.stateView.isInitialLoading();
    }

    @Override
    public View onCreateLayoutView(LayoutInflater inflater, ViewGroup container) {
        var result = ChapterLayoutBinding.inflate(inflater, container, false);
        this.layoutBinding = result;
        //noinspection ConstantConditions
        if (result == null) {
            Objects2.throwLateinitNotInitialized("layoutBinding");
            result = null;
        }
        @SuppressWarnings("ConstantConditions")
        var root = result.getRoot();
        return root;
    }

    /**
     * Wires the header and the list. Each header click goes through the throttled click helper to
     * a static bridge: iconButton opens the editor, thirdButton handles volume mode and
     * firstButton toggles the tree.
     */
    @Override
    public void setupViews(View view, View contentView) {
        super.setupViews(view, contentView);
        var hb = this.headerBinding;
        //noinspection ConstantConditions
        if (hb == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            hb = null;
        }
        @SuppressWarnings("ConstantConditions")
        var root = hb.secondButton;
        setupButton(root);
        var vb = this.headerBinding;
        //noinspection ConstantConditions
        if (vb == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            vb = null;
        }
        IconButton icon = vb.iconButton;
        ClickUtils.setThrottledClickAction(icon, 0L,
                it -> ChapterListFragment.onEditClick(this, it), 1, null);

        var v2 = this.headerBinding;
        if (v2 == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            v2 = null;
        }
        ImageButton thirdButton = v2.thirdButton;
        ClickUtils.setThrottledClickAction(thirdButton, 0L,
                it -> ChapterListFragment.onVolumeClick(this, it), 1, null);

        var v3 = this.headerBinding;
        if (v3 == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            v3 = null;
        }
        ImageButton firstButton = v3.firstButton;
        ClickUtils.setThrottledClickAction(firstButton, 0L,
                it -> ChapterListFragment.onCollapseClick(this, it), 1, null);

        Analytics.getInsetsManagerFor(Analytics.INSTANCE,
                null, 1, null).getEdgeInsets().installOn(this.layoutBinding.recyclerView);
        // The adapter must exist before setAdapter below and before any callback that dereferences
        // it; the fragment acts as both its host and its listener.
        this.adapter = new FileTreeAdapter(this);
        FileTreeAdapter adapter = this.adapter;
        adapter.setHost(this);
        adapter.setListener(this);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager set below; the zero-inset InsetDrawable wraps the shared divider
        // drawable.
        final var listDrawable = new DividerItemDecoration(getContext(), 1);
        //noinspection ConstantConditions
        var drawable = StringProvider.getToaster()
                .getDrawable(ResourceIds25.listDivider);
        listDrawable.setDrawable(new InsetDrawable(drawable, 0, 0, 0, 0));
        this.layoutBinding.recyclerView.addItemDecoration(listDrawable);
        this.layoutBinding.recyclerView
                .setLayoutManager(new LinearLayoutManager(requireContext()));
        this.layoutBinding.recyclerView.setAdapter(this.adapter);
        this.layoutBinding.recyclerView.setItemAnimator(this.scrollHelper);

        RecyclerView recyclerView = this.layoutBinding.recyclerView;
        CounterBinder.bind(recyclerView, this.getViewModel(), false, 2, null);
        // Runs last so the scroll bar attaches to a RecyclerView that already has its adapter and
        // layout manager.
        this.setupScrollBar();
    }

    /**
     * The scroll bar reports near-end scrolls through ScrollEndListener, is attached to the
     * RecyclerView with this fragment as owner, and gets the same edge insets as the list.
     */
    public final void setupScrollBar() {
        ScrollBarWidget scrollBar = this.layoutBinding.scrollBar;
        scrollBar.getScrollBar().addListener(this.new ScrollEndListener());
        RecyclerView recyclerView = this.layoutBinding.recyclerView;
        scrollBar.attach(recyclerView, this);
        Analytics.getInsetsManager(Analytics.INSTANCE, null, 1, null)
                .getEdgeInsets().installOn(scrollBar);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Each guard returns early: the fragment must be ready, not showing its initial load and
        // at least RESUMED, and the cached dump must be missing or stale.
        if (!this.isFragmentReady()) {
            return;
        }
        if (this.isLoadingShown()) {
            return;
        }
        var state = super.getLifecycle().getCurrentState();
        if (!state.isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        var dump = this.chapters;
        if (dump != null && dump.isFresh()) {
            return;
        }
        // Loads chapters for the current book on the fragment's task context and shows progress in
        // the paged state view. Success goes to onChaptersLoaded and failure to an error toast.
        var options = new ChapterLoader.Options(this.book());
        var view = this.layoutBinding.stateView.createPagedStateDefault();
        TaskExtKt.asTask(TaskExtKt2.simplify(new ChapterLoader(), options), ListContext.of(this), null, 2, null)
                .showOn(view)
                .onSuccess(item -> onChaptersLoaded(this, (BookDumpResult) item))
                .onFailure(error -> showError((Throwable) error))
                .start();
        // The snapshot load and the counter increment happen right after the chapter task starts,
        // not after it finishes.
        this.loadBookFile();
        getViewModel().increment();
    }

    /**
     * Shows the generic error toast with the throwable; the list keeps whatever it already showed.
     */
    public static Unit showError(Throwable e) {
        ResourceToaster.showToast(StringProvider.getToaster(), StringIds.errorToast,
                e, 0, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Rebinds every FileEntry4 row with the payload chapter_title_changed so that only its title
     * is redrawn, and skips Folder rows. The index counts all rows, so i is the adapter position,
     * and the i < 0 check catches overflow of that counter.
     */
    @Override
    public void refreshTitles() {
        var file = this.adapter;
        @SuppressWarnings("ConstantConditions")
        var it = file.iterator();
        for (int i = 0; it.hasNext(); ++i) {
            var e = it.next();
            if (i < 0) {
                CollectionChecks.throwIndexOverflow();
            }
            var reader = e;
            if (reader instanceof FileEntry4) {
                var adapter = this.adapter;
                //noinspection ConstantConditions
                adapter.notifyItemChanged(i, "chapter_title_changed");
            }
        }
    }

    /**
     * Returns false and changes nothing when the adapter is already in readingMode. Otherwise it
     * stores the mode and, if asked, notifies all rows with the reordering_changed payload. It
     * also allows nested scrolling and keeps the item animator only in NONE.
     */
    public final boolean setMode(final ReadingMode readingMode, boolean refresh) {
        if (this.adapter.getSelectionMode() == readingMode) {
            return false;
        }
        this.adapter.setSelectionMode(readingMode);
        if (refresh) {
            IntentUtilsKt.notifyAdapterItemChanged(this.adapter, "reordering_changed");
        }
        var recyclerView = this.layoutBinding.recyclerView;
        recyclerView.setNestedScrollingEnabled(readingMode == ReadingMode.NONE);
        var adapter = this.scrollHelper;
        this.layoutBinding.recyclerView.setItemAnimator(readingMode == ReadingMode.NONE ? adapter : null);
        return true;
    }

    // Bit 2 of flags means "refresh" was not given and defaults to true.
    public static boolean setModeDefault(ChapterListFragment fragment, ReadingMode readingMode,
                                         boolean refresh, int flags, Object object) {
        // Example: flags 2 with refresh false still calls setMode(mode, true); the Object argument
        // is not used.
        if ((flags & 2) != 0) {
            refresh = true;
        }
        return fragment.setMode(readingMode, refresh);
    }

    /**
     * Does nothing while the adapter reports expanded as TRUE or while in VOLUMES mode; otherwise
     * it toggles every group and updates the header toggle icon.
     */
    private final void collapseAll() {
        var adapter = this.adapter;
        //noinspection ConstantConditions
        if (Objects2.objectsEqual(adapter.getExpanded(), Boolean.TRUE)) {
            return;
        }
        var adapter2 = this.adapter;
        //noinspection ConstantConditions
        if (adapter2.getSelectionMode() == ReadingMode.VOLUMES) {
            return;
        }
        var adapter3 = this.adapter;
        //noinspection ConstantConditions
        adapter3.toggleAll();
        this.updateHeader();
    }

    /**
     * Ignored while expanded is TRUE. If a selection is active the tap only leaves it; otherwise
     * it collapses all groups and enters VOLUMES mode, refreshing the rows.
     */
    public final void onVolumeTap() {
        var adapter = this.adapter;
        //noinspection ConstantConditions
        if (Objects2.objectsEqual(adapter.getExpanded(), Boolean.TRUE)) {
            return;
        }
        if (this.hasSelection()) {
            this.disableSelection();
            return;
        }
        var adapter2 = this.adapter;
        //noinspection ConstantConditions
        adapter2.collapseAll();
        ChapterListFragment.setModeDefault(this, ReadingMode.VOLUMES, false, 2, null);
    }

    @Override
    public void onStop(View view, View contentView) {
        super.onStop(view, contentView);
        // Any selection mode is dropped on stop, and the rows are refreshed because the default
        // flag forces refresh to true.
        if (this.hasSelection()) {
            ChapterListFragment.setModeDefault(this, ReadingMode.NONE, false, 2, null);
        }
    }

    @Override
    public BookLayoutMode getLayoutMode() {
        return this.layoutMode;
    }

    @Override
    public boolean hasSelection() {
        var adapter = this.adapter;
        // The adapter is null before setupViews runs, which counts as no selection.
        if (adapter == null) {
            return false;
        }
        var adapter2 = this.adapter;
        return adapter2.getSelectionMode() != ReadingMode.NONE;
    }

    /**
     * Returns quietly before the header exists. With no adapter the first button is hidden but
     * keeps its space. With an adapter the button is shown, with the active icon when the tree
     * state has items and the inactive icon otherwise.
     */
    public final void updateHeader() {
        var hb = this.headerBinding;
        if (hb == null) {
            return;
        }
        if (this.adapter == null) {
            var root = this.headerBinding.firstButton;
            //noinspection ConstantConditions
            root.setVisibility(View.INVISIBLE);
        } else {
            var first = this.headerBinding.firstButton;
            //noinspection ConstantConditions
            first.setVisibility(View.VISIBLE);
            var adapter = this.adapter;
            //noinspection ConstantConditions
            var isCollapsed = adapter.getTreeState().hasItems();
            int icon = isCollapsed ? DrawableIds.toggleIconActive : DrawableIds.toggleIconInactive;
            var headerBinding = this.headerBinding;
            //noinspection ConstantConditions
            var root2 = headerBinding.firstButton;
            root2.setImageResource(icon);
        }
    }

    /**
     * Loads the book's snapshot record from the database on the fragment's task context; either
     * outcome updates bookFile and the icon button text.
     */
    public final void loadBookFile() {
        TaskExtKt.asTask(
                AppDb.instance.getSnapshotDao().loadSnapshot(this.book()),
                ListContext.of(this),
                null,
                2,
                null)
                .onSuccess(item -> onBookFileLoaded(this, (EditRecord) item))
                .onFailure(error -> onBookLoadFailed(this, (Throwable) error))
                .start();
    }

    /**
     * A failed load clears bookFile so openEditor ignores clicks, and the label falls back to the
     * no-file text.
     */
    public static Unit onBookLoadFailed(ChapterListFragment fragment, Throwable it) {
        fragment.bookFile = null;
        var hd = fragment.headerBinding;
        //noinspection ConstantConditions
        if (hd == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            hd = null;
        }
        @SuppressWarnings("ConstantConditions")
        var view = hd.iconButton;
        view.setText(StringIds.noFileText);
        return Unit.INSTANCE;
    }

    /**
     * Accepts the record only if its file exists as a regular file; a null record, a null file, a
     * missing file or a directory all take the no-file branch below.
     */
    public static Unit onBookFileLoaded(ChapterListFragment fragment, EditRecord record) {
        var bookFile = record != null ? record.getFile() : null;
        if (bookFile != null && bookFile.isFile()) {
            fragment.bookFile = record;
            // Example: a file named book.txt gives a label with a leading space before book.txt,
            // which is then passed to the bookFileLabel format.
            var label = " " + bookFile.getName();
            var formatted = StringFormatUtil.formatWithPrefix(StringIds.bookFileLabel, label, false, false, 6, null);
            var hb = fragment.headerBinding;
            //noinspection ConstantConditions
            if (hb == null) {
                Objects2.throwLateinitNotInitialized("headerBinding");
                hb = null;
            }
            @SuppressWarnings("ConstantConditions")
            var iconButton = hb.iconButton;
            iconButton.setText(formatted);
            return Unit.INSTANCE;
        }
        fragment.bookFile = null;
        var hbv = fragment.headerBinding;
        //noinspection ConstantConditions
        if (hbv == null) {
            Objects2.throwLateinitNotInitialized("headerBinding");
            hbv = null;
        }
        @SuppressWarnings("ConstantConditions")
        var view = hbv.iconButton;
        view.setText(StringIds.noFileText);
        return Unit.INSTANCE;
    }

    /**
     * Replaces the adapter's items with the new dump, keeps the dump so that refresh can check its
     * freshness, then recomputes the header icon from the new tree state.
     */
    public static Unit onChaptersLoaded(ChapterListFragment fragment, BookDumpResult dump) {
        var adapter = fragment.adapter;
        //noinspection ConstantConditions
        if (adapter == null) {
            Objects2.throwLateinitNotInitialized("adapter");
            adapter = null;
        }
        var ctx = ListContext.of(fragment);
        adapter.setItems(ctx, dump);
        fragment.chapters = dump;
        fragment.updateHeader();
        return Unit.INSTANCE;
    }

    /**
     * Collects the directory of every Folder row in adapter order, skipping file rows and folders
     * without a directory. It passes them to ExportHelper with the book's export directory and the
     * Mmkv store.
     */
    public final void exportChapters() {
        var exportDir = this.book().getExportDir();
        var adapter = this.adapter;
        //noinspection ConstantConditions
        if (adapter == null) {
            Objects2.throwLateinitNotInitialized("adapter");
            adapter = null;
        }
        var arr = new ArrayList<>();
        for (var item : adapter) {
            var entry = item instanceof Folder ? (Folder) item : null;
            var folderDir = entry != null ? entry.getDir() : null;
            if (folderDir != null) {
                arr.add(folderDir);
            }
        }
        var files = arr.iterator();
        ExportHelper.exportFiles(Mmkv.getHandle().getStore(), exportDir, files, null, 4, null);
    }

    /**
     * Outside refresh requests go through the same guards as refresh.
     */
    @Override
    public void onRefresh() {
        this.refresh();
    }

    /**
     * A plain click on a file row forwards that row's file to the FileListener's onFileRemoved.
     */
    @Override
    public void onFileClicked(FileEntry4 entry) {
        var listener = events().requireComponent(FileListener.class);
        listener.onFileRemoved(entry.getFile());
    }

    /**
     * Expanding or collapsing a group can change the tree state, so the header icon is recomputed.
     */
    @Override
    public void onGroupToggled(Folder group) {
        this.updateHeader();
    }

    /**
     * Builds a popup menu for the folder from the chapterMenu XML resource, aligned to the end and
     * top of the anchor view, and routes the chosen action to showMenuFor.
     */
    @Override
    public void onGroupMoved(View anchor, final Folder folder) {
        try {
            var builder = new ChainBuilder(null, null, 3, null);
            var placer = builder.getPlacer();
            placer.setHorizontalAlign(Alignment.ALIGN_END);
            placer.setVerticalAlign(Alignment.ALIGN_START);
            var menuRes = MenuIds.chapterMenu;
            var binder = new ViewBinder() {
                @Override
                public void bindView(Item item, Context context, Host host, View view,
                                     boolean container, Object menuItemObj) {
                    // The action id comes from the MenuItem when one is passed, otherwise from the
                    // item's IdRes.widgetLarge value stored below; if no Integer is stored there,
                    // the click is ignored.
                    int actionId;
                    if (menuItemObj instanceof MenuItem) {
                        actionId = ((MenuItem) menuItemObj).getItemId();
                    } else {
                        var value = item.get(IdRes.widgetLarge);
                        if (!(value instanceof Integer)) {
                            return;
                        }
                        actionId = ((Number) value).intValue();
                    }
                    ChapterListFragment.onItemMenuClick(ChapterListFragment.this, folder, actionId);
                }
            };
            var context = CoreApp.Companion.getContext();

            // obtainStyledAttributes returns values by their position in this array, so the reads
            // below use index 0 for icon, 1 for enabled, 2 for id, 3 for visible and 4 for title.
            int[] attrs = {
                    android.R.attr.icon,
                    android.R.attr.enabled,
                    android.R.attr.id,
                    android.R.attr.visible,
                    android.R.attr.title
            };
            // Visits every start tag named item in the menu resource; try-with-resources closes
            // the parser when the walk ends or fails.
            try (var parser = context.getResources().getXml(menuRes)) {
                int eventType;
                while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && Objects2.objectsEqual(parser.getName(), "item")) {
                        var attributes = context.obtainStyledAttributes(parser, attrs, 0, 0);
                        int itemId = attributes.getResourceId(2, 0);
                        var title = attributes.getText(4);
                        int iconId = attributes.getResourceId(0, 0);
                        boolean visible = attributes.getBoolean(3, true);
                        boolean enabled = attributes.getBoolean(1, true);
                        //noinspection ConstantConditions
                        if (title.length() > 0 && visible && enabled) {
                            // The menu item id is stored under IdRes.widgetLarge so the binder can
                            // recover it when no MenuItem is supplied.
                            var actionItem = new SimpleActionItem(null, title, null, null, Integer.valueOf(iconId), binder, null, 77, null);
                            actionItem.setKeyValue(IdRes.widgetLarge, itemId);
                            builder.addItem(actionItem);
                        }
                        // The TypedArray is recycled after each item, so every matching tag
                        // obtains a fresh one.
                        attributes.recycle();
                    }
                }
            }
            builder.buildAndBind(this, anchor);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * These overrides only delegate to the matching interface defaults.
     */
    @Override
    public void onExpandChanged(boolean b) {
        FileTreeAdapter.FileTreeListener.super.onExpandChanged(b);
    }

    @Override
    public <T> T getComponent(Class<T> cls) {
        return ComponentHost.super.getComponent(cls);
    }

    @Override
    public <T> T getServiceOf(Class<T> cls, Object obj) {
        return ComponentHost.super.getServiceOf(cls, obj);
    }

    @Override
    public Book book() {
        return BookAccessor.super.book();
    }

    /**
     * Static bridges used by lambdas and listeners; each forwards to an instance method and
     * returns Unit to fit the Kotlin callback types.
     */
    public static boolean onItemMenuClick(final ChapterListFragment fragment, final Folder folder, int actionId) {
        return fragment.showMenuFor(folder, actionId);
    }

    /**
     * Both dialog callbacks ignore the chosen file and only refresh, which reloads only if the
     * cached dump is missing or stale.
     */
    public static Unit onFileChosen(ChapterListFragment fragment, File file) {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onFileReady(ChapterListFragment fragment, File file) {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onEditClick(ChapterListFragment fragment, View view) {
        fragment.openEditor(view);
        return Unit.INSTANCE;
    }

    public static Unit onVolumeClick(ChapterListFragment fragment, View view) {
        fragment.onVolumeTap();
        return Unit.INSTANCE;
    }

    public static Unit onCollapseClick(ChapterListFragment fragment, View view) {
        fragment.collapseAll();
        return Unit.INSTANCE;
    }

    /**
     * Checks at click time that bookFile still points to an existing regular file before starting
     * EditorActivity with it.
     */
    public final void openEditor(View v) {
        var bookFile = this.bookFile;
        if (bookFile == null) {
            return;
        }
        var file = bookFile.getFile();
        if (file == null || !file.isFile()) {
            return;
        }
        EditorActivity.Launcher.start(EditorActivity.Companion, this, file, null, 4, null);
    }

    /**
     * Dismissing the sort dialog switches the saved chapter sort to MANUALLY and confirms this
     * with a toast.
     */
    public static Unit onManualModeChosen() {
        Mmkv.getLogger().setSort(ChapterSort.MANUALLY);
        StringProvider.getToaster().showToast(StringIds.manualModeToast);
        return Unit.INSTANCE;
    }

    /**
     * Reports reaching the end of the list. It ignores calls where z is true, where progress is
     * unknown or where progress is under 0.98, so 0.975 is ignored. At 0.98 or more it calls
     * updateState(null, true) if a FragmentCallbacks component is present.
     */
    public final class ScrollEndListener implements ScrollListener {

        @Override
        public void onScroll(boolean z, Float percentScrolled) {
            if (z) {
                return;
            }
            if (percentScrolled == null) {
                return;
            }
            if (percentScrolled < 0.98f) {
                return;
            }
            var listener =
                    ChapterListFragment.this.getComponents()
                            .findComponent(FragmentCallbacks.class);
            if (listener != null) {
                listener.updateState(null, true);
            }
        }
    }

    /**
     * Sends updateState(true, true) once FragmentCallbacks becomes available.
     */
    public static Unit markReady(FragmentCallbacks it) {
        Boolean v = true;
        it.updateState(v, v);
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, View contentView) {
        super.onViewCreated(view, contentView);
        var config = this.getComponents();
        config.whenAvailable(FragmentCallbacks.class, ChapterListFragment::markReady);
        // Loads right away when the view is created while already resumed; otherwise a later
        // refresh does it.
        if (this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            this.refresh();
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the dump first means the next refresh that passes the other guards reloads from
        // scratch.
        this.chapters = null;
        this.refresh();
    }

    /**
     * Enters chapter ordering. It returns during the initial load and only leaves an active
     * selection. Otherwise it collapses the header, expands all groups, switches to CHAPTERS with
     * a row refresh and sends updateState(false, false).
     */
    @Override
    public void onActivityVisible() {
        if (this.isLoadingShown()) {
            return;
        }
        if (this.hasSelection()) {
            this.disableSelection();
            return;
        }
        var events = this.events();
        HeaderExpandable.setHeaderExpandedWithDefaults(events.requireComponent(HeaderExpandable.class), false, false, 2, null);
        FileTreeAdapter adapter = this.adapter;
        //noinspection ConstantConditions
        adapter.expandAll();
        this.setMode(ReadingMode.CHAPTERS, true);
        var callbacks = super.getComponents().requireComponent(FragmentCallbacks.class);
        Boolean v4 = false;
        callbacks.updateState(v4, v4);
        // When the saved sort is not MANUALLY, a dialog names the manual mode, and dismissing it
        // switches the sort to MANUALLY. If showOrNull returns null, no listener is added and the
        // sort stays as it was.
        var mode = Mmkv.getLogger().getSort();
        var manual = ChapterSort.MANUALLY;
        if (mode != manual) {
            var message = StringProvider.getToaster().getFormattedString(StringIds.modeDialogMessage, manual.toString());
            var dialog = DialogParams.button(new DialogParams(
                    Integer.valueOf(StringIds.modeDialogTitle),
                    null, null, message,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    -10, 3, null), StringIds.okButton, null, 2, null)
                    .showOrNull(this.getActivity());
            if (dialog != null) {
                dialog.addOnDismissListener(ChapterListFragment::onManualModeChosen);
            }
        }
    }

    // Lets checked exceptions from the menu XML parser pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

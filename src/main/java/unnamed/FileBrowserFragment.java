/*
 * A page fragment that lists a book's folders and chapter files in an expandable RecyclerView and
 * opens the last edited file from its header. Views are inflated in createHeaderView and
 * createFooterView and wired in onViewsChanged. After that, refresh loads the folder list through
 * BookFileLister and the last file through the snapshot DAO, and hands the results to the static
 * on* callbacks. The items field caches the last result: refresh skips reloading while it still
 * matches, and onPauseHook clears it. The adapter's FilterMode drives the header icon, nested
 * scrolling, the item animator and whether the tab holder's panel is shown.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.kit.CoreApp;
import core.writer.activity.editor.EditorActivity;
import core.writer.db.AppDb;
import core.writer.widget.scroll.ScrollBarWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import org.xmlpull.v1.XmlPullParser;

public final class FileBrowserFragment extends PageFragment implements BookProvider, ViewPredicate, ExpandableAdapter.OnItemActionListener {
    public BrowserHeaderBinding headerBinding;
    public RecyclerStateBinding layoutBinding;
    public ExpandableAdapter adapter;
    /**
     * Last loaded list result. It is null until onListBound runs and again after onPauseHook, and
     * getFiles returns null while it is null.
     */
    public BookResult items;
    /**
     * Snapshot of the last edited file. It is set only when its path is an existing regular file;
     * when it is null, openInEditor does nothing.
     */
    public EditRecord currentFile;
    public final BookLayoutMode layoutMode = BookLayoutMode.FLAT;
    /**
     * CounterStore created on first access. refresh increments it and onViewsChanged passes it to
     * the scroll listener.
     */
    public final kotlin.Lazy viewModel = new ViewModelLazy<>(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CounterStore.class), true);
    /**
     * Kept as a field so setFilterMode can put it back when returning to NONE after removing it
     * for the other modes.
     */
    public final StableIdAdapter itemAnimator = new StableIdAdapter();

    /**
     * Error path of the list load started in refresh; shows a toast built from the loadFilesFailed
     * text and the error.
     */
    public static Unit showError(Throwable error) {
        ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.loadFilesFailed, error, 0, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Result callback of the folder picker opened by handleItemMenu. refresh may still skip the
     * reload if the cached items report a match.
     */
    public static Unit onFolderPicked(FileBrowserFragment fragment, File file) {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Success path of the list load. The adapter receives the new items, the result is cached for
     * the matches check in refresh, and the header icon is recomputed from the adapter's
     * selection.
     */
    public static Unit onListBound(FileBrowserFragment fragment, BookResult items) {
        fragment.adapter.applySelection(LifecycleScopes.getLifecycleScope(fragment), items);
        fragment.items = items;
        fragment.updateHeader();
        return Unit.INSTANCE;
    }

    public static Unit onSelectionClick(FileBrowserFragment fragment, View view) {
        fragment.toggleSelection();
        return Unit.INSTANCE;
    }

    public static Unit onOpenClick(FileBrowserFragment fragment, View view) {
        fragment.openInEditor(view);
        return Unit.INSTANCE;
    }

    /**
     * Success path of loadBook. A record is used only if its path is still a regular file, so a
     * record whose file was deleted is handled like no record: currentFile is cleared and the
     * button shows noLastFile.
     */
    public static Unit onLastFileLoaded(FileBrowserFragment fragment, EditRecord model) {
        File file = model != null ? new File(model.getPath()) : null;
        if (file != null && file.isFile()) {
            fragment.currentFile = model;
            String text = LocaleResourceCache.getCurrentResources().getString(StringIds.openLastFile) + " " + file.getName();
            fragment.headerBinding.openButton.setText(text);
        } else {
            fragment.currentFile = null;
            fragment.headerBinding.openButton.setText(StringIds.noLastFile);
        }
        return Unit.INSTANCE;
    }

    public static Unit onSelectClick(FileBrowserFragment fragment, View view) {
        fragment.enterSelectionMode();
        return Unit.INSTANCE;
    }

    /**
     * Positive-button action of the dialog shown in release. It stores MANUALLY as the chapter
     * sorting mode and shows a long confirmation message.
     */
    public static Unit setIteration() {
        MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.MANUALLY);
        LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.manualSortEnabled);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the menu binder built in onGroupAction; its boolean result is not used
     * there.
     */
    public static final boolean dispatchMenuItem(FileBrowserFragment fragment, Folder folder, int itemId) {
        return fragment.handleItemMenu(folder, itemId);
    }

    private CounterStore getViewModel() {
        return (CounterStore) this.viewModel.getValue();
    }

    /**
     * The parts of the screen that hold the book's pages: the tab holder whose panel the list
     * shows and hides.
     */
    private ActionContext getStateHolder() {
        return activityEvents();
    }

    /**
     * True while the state layout reports refreshing; refresh and release do nothing in that
     * state.
     */
    private boolean isEmptyStateShown() {
        return this.layoutBinding.stateLayout.isRefreshing();
    }

    // Applies the default of notifying the adapter when bit 2 of the mask is set.
    public static boolean setFilterMode$default(FileBrowserFragment fragment, FilterMode mode, boolean skipAnimation, int mask, Object unused) {
        // Example: every caller in this class passes mask 2, so skipAnimation becomes true and
        // setFilterMode posts a whole-range change whatever the argument was.
        return fragment.setFilterMode(mode, (mask & 2) != 0 ? true : skipAnimation);
    }

    private final void toggleSelection() {
        // Boolean.TRUE.equals treats a null dragging state as not dragging. Toggling is refused
        // during a drag or in VOLUMES mode.
        if (!Boolean.TRUE.equals(this.adapter.getDragging()) && this.adapter.getMode() != FilterMode.VOLUMES) {
            this.adapter.toggleExpansion();
            updateHeader();
        }
    }

    /**
     * Shows the panel of a TabsHost found by onViewsAttached by passing TRUE for both arguments.
     */
    public static Unit onUiStateAttached(TabsHost state) {
        Boolean visible = Boolean.TRUE;
        state.updatePanel(visible, visible);
        return Unit.INSTANCE;
    }

    /**
     * A failed last-file lookup is handled the same way as having no last file.
     */
    public static Unit onLastFileFailed(FileBrowserFragment fragment, Throwable error) {
        fragment.currentFile = null;
        fragment.headerBinding.openButton.setText(StringIds.noLastFile);
        return Unit.INSTANCE;
    }

    public static Unit onFilePicked(FileBrowserFragment fragment, File file) {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Returns to NONE with a whole-range change notice and then always shows the tab panel again;
     * the result tells whether the mode actually changed.
     */
    @Override
    public boolean isActive() {
        boolean result = setFilterMode$default(this, FilterMode.NONE, false, 2, null);
        getStateHolder().requireComponent(TabsHost.class).updatePanel(true, true);
        return result;
    }

    @Override
    public List<File> getFiles() {
        // Each entry is cast to Folder, so a result holding any other row type throws
        // ClassCastException during the loop.
        BookResult itemList = this.items;
        if (itemList != null) {
            Iterable entries = itemList.getItems();
            if (entries != null) {
                // Uses the collection's size as the initial capacity, or 10 when entries is not a
                // Collection.
                ArrayList<File> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (Folder item : (Iterable<Folder>) entries) {
                    destination.add(item.getDir());
                }
                return destination;
            }
        }
        return null;
    }

    /**
     * Folder rows and chapter rows can be long-pressed; their folder or file goes to
     * FileObserver2.onFileDeleted first. Any other row is refused.
     */
    @Override
    public boolean acceptsDrag(View dragged, int position) {
        Object item = this.adapter.get(position);
        if (item instanceof Folder) {
            File file = ((Folder) item).getDir();
            events().requireComponent(FileObserver2.class).onFileDeleted(file);
            return true;
        }
        if (item instanceof FileEntry4) {
            File itemFolder = ((FileEntry4) item).getFile();
            events().requireComponent(FileObserver2.class).onFileDeleted(itemFolder);
            return true;
        }
        return false;
    }

    /**
     * Handles two folder menu ids. interfaceId opens a FilePickerFragment and volatileId opens a
     * CacheToggleFragment, each aimed at the folder's directory and reloading the list when it
     * returns a result. Any other id returns false.
     */
    public final boolean handleItemMenu(Folder folder, int itemId) {
        if (itemId == MenuItemIds.interfaceId) {
            Bundle totalFileSize = new TargetDirCategory(folder.getDir()).toBundle();
            FilePickerFragment file = new FilePickerFragment();
            Bundle args = file.getArguments();
            // Arguments are merged into an existing bundle. A new bundle is set only while the
            // fragment is not added and its state is not saved, because Fragment.setArguments
            // throws once the state is saved.
            if (args != null) {
                args.putAll(totalFileSize);
            } else if (!file.isAdded() && !file.isStateSaved()) {
                file.setArguments(totalFileSize);
            }
            AutoOpenArgsKt.withAutoOpen(file).setCallback(picked -> onFilePicked(this, picked)).showInActivity(getActivity());
            return true;
        }
        if (itemId == MenuItemIds.volatileId) {
            Bundle targetFolderPath = new TargetDirCategory(folder.getDir()).toBundle();
            CacheToggleFragment folderPicker = new CacheToggleFragment();
            Bundle copyArgs = folderPicker.getArguments();
            if (copyArgs != null) {
                copyArgs.putAll(targetFolderPath);
            } else if (!folderPicker.isAdded() && !folderPicker.isStateSaved()) {
                folderPicker.setArguments(targetFolderPath);
            }
            folderPicker.setCallback(picked -> onFolderPicked(this, picked)).showInActivity(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Checks the file again at click time, because it may have been removed after loadBook ran.
     */
    public final void openInEditor(View view) {
        EditRecord model = this.currentFile;
        if (model != null) {
            File lastFile = new File(model.getPath());
            if (lastFile != null) {
                File target = !lastFile.isFile() ? null : lastFile;
                if (target != null) {
                    EditorActivity.Companion.startEditorFromFile(this, target, null);
                }
            }
        }
    }

    /**
     * Does nothing before the header is inflated and hides the selection button until the adapter
     * exists. Otherwise it shows the collapse icon when any group is expanded and the expand icon
     * when none is.
     */
    public final void updateHeader() {
        BrowserHeaderBinding binding = this.headerBinding;
        if (binding == null) {
            return;
        }
        if (this.adapter == null) {
            binding.selectionButton.setVisibility(View.INVISIBLE);
            return;
        }
        binding.selectionButton.setVisibility(View.VISIBLE);
        int icon = this.adapter.getSelection().isAnyExpanded() ? DrawableIds.collapseIcon : DrawableIds.expandIcon;
        this.headerBinding.selectionButton.setImageResource(icon);
    }

    /**
     * Runs the snapshot lookup for the current book in the fragment's lifecycle scope and reports
     * to onLastFileLoaded or onLastFileFailed.
     */
    public final void loadBook() {
        FlowBuilder.createTask(AppDb.instance.getSnapshotDao().findByBook(book()), LifecycleScopes.getLifecycleScope(this))
                .onSuccess(result -> onLastFileLoaded(this, result))
                .onError(error -> onLastFileFailed(this, error))
                .start();
    }

    /**
     * Collects the directory of every Folder row, in adapter iteration order, skipping null
     * directories, and passes them with the book root to the cache's moveTo.
     */
    public final void shareFiles() {
        File dir = book().getRoot();
        List<File> arrayList = new ArrayList<>();
        Iterator iterator = this.adapter.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Non-folder rows such as chapter entries are dropped by setting them to null.
            if (!(next instanceof Folder)) {
                next = null;
            }
            if (next != null) {
                File f = ((Folder) next).getDir();
                if (f != null) {
                    arrayList.add(f);
                }
            }
        }
        MmkvConfigStore.getStaticValue().getCache().moveTo(dir, arrayList.iterator());
    }

    /**
     * Returns false and changes nothing when the mode is already set. Otherwise nested scrolling
     * and the item animator are kept only in NONE: switching to CHAPTERS, for example, turns off
     * both, and switching back to NONE restores both.
     */
    public final boolean setFilterMode(FilterMode mode, boolean skipAnimation) {
        if (this.adapter.getMode() == mode) {
            return false;
        }
        this.adapter.setMode(mode);
        if (skipAnimation) {
            // Passing a payload lets bound rows update in place instead of rebinding fully.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), "reordering_changed");
        }
        this.layoutBinding.recyclerView.setNestedScrollingEnabled(mode == FilterMode.NONE);
        this.layoutBinding.recyclerView.setItemAnimator(mode == FilterMode.NONE ? this.itemAnimator : null);
        return true;
    }

    @Override
    public void onCreateHook() {
        // Starts the first load; refresh checks page readiness and the lifecycle itself, so this
        // may do nothing yet.
        refresh();
    }

    /**
     * Connects the fast scroll bar to the list with a listener that shows the panel near the end,
     * then applies the bottom inset to the bar.
     */
    public final void setupScrollBar() {
        ScrollBarWidget scrollBar = this.layoutBinding.scrollBar;
        scrollBar.getScrollBar().setSettings(new ScrollProgressListener());
        scrollBar.bindRecyclerView(this.layoutBinding.recyclerView, this);
        InsetsSetup.setupBottom().attachTo(scrollBar);
    }

    /**
     * Works as a toggle for the select button. It is ignored during a drag. In a mode other than
     * NONE it returns to NONE through isActive; otherwise it collapses all groups and enters
     * VOLUMES with a whole-range change notice.
     */
    public final void enterSelectionMode() {
        if (Boolean.TRUE.equals(this.adapter.getDragging())) {
            return;
        }
        if (canSwitch()) {
            isActive();
            return;
        }
        this.adapter.collapseAll();
        setFilterMode$default(this, FilterMode.VOLUMES, false, 2, null);
    }

    @Override
    public void onDragStateChanged(boolean dragged) {
        ExpandableAdapter.OnItemActionListener.DefaultImpls.onDragStateChanged(this, dragged);
    }

    @Override
    public FileRef book() {
        return BookProvider.super.book();
    }


    /**
     * Builds a popup anchored to the row from the gotoId menu XML, aligned to the anchor's end
     * horizontally and its start vertically. Each item that is visible, enabled and has a
     * non-empty title becomes an action. Its menu id is stored under IdRes.widgetLarge so the
     * binder can recover it and send it to handleItemMenu with this folder.
     */
    @Override
    public void onGroupAction(View anchorView, Folder folder) {
        try {
            ChainBuilder chainBuilder = new ChainBuilder(null, null, 3, null);
            PopupPositioner positioner = chainBuilder.getOrCreateCache();
            positioner.setHorizontalAlign(Alignment.ALIGN_END);
            positioner.setVerticalAlign(Alignment.ALIGN_START);
            int menuResForCount = MenuIds.gotoId;
            ViewBinder bindMenuAction = new ViewBinder() {
                @Override
                public final void bind(TitledItem entry, Context context, Host controller, View itemView, boolean checked, Object source) {
                    // The id comes from the MenuItem when the source is one, and otherwise from
                    // the id stored in the entry. An entry with no Integer stored there is
                    // ignored.
                    int itemId;
                    if (source instanceof MenuItem) {
                        itemId = ((MenuItem) source).getItemId();
                    } else {
                        Object tag = entry.get(IdRes.widgetLarge);
                        if (!(tag instanceof Integer)) {
                            return;
                        }
                        itemId = ((Number) tag).intValue();
                    }
                    FileBrowserFragment.dispatchMenuItem(FileBrowserFragment.this, folder, itemId);
                }
            };
            Context context = CoreApp.Companion.getContext();
            // The TypedArray indexes used below follow this order: 0 icon, 1 enabled, 2 id, 3
            // visible, 4 title.
            int[] attrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
                    android.R.attr.title};
            // try-with-resources closes the parser even when reading throws.
            try (XmlResourceParser xml = context.getResources().getXml(menuResForCount)) {
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    // Every item start tag is read, at any nesting depth.
                    if (xml.getEventType() == XmlPullParser.START_TAG && "item".equals(xml.getName())) {
                        TypedArray array = context.obtainStyledAttributes(xml, attrs, 0, 0);
                        int resourceId = array.getResourceId(2, 0);
                        CharSequence text = array.getText(4);
                        int iconId = array.getResourceId(0, 0);
                        boolean visible = array.getBoolean(3, true);
                        boolean enabled = array.getBoolean(1, true);
                        if (text != null && text.length() > 0 && visible && enabled) {
                            SimpleActionItem action = new SimpleActionItem(null, text, null, null, Integer.valueOf(iconId), bindMenuAction, null, 77, null);
                            action.put(IdRes.widgetLarge, resourceId);
                            chainBuilder.addItem(action);
                        }
                        // Each array is recycled after every obtainStyledAttributes call,
                        // including for items that were skipped.
                        array.recycle();
                    }
                }
            }
            chainBuilder.buildAndBind(this, anchorView);
        } catch (Throwable error) {
            // Any failure, including checked XML and IO exceptions, is rethrown as it is rather
            // than wrapped.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onPauseHook() {
        super.onPauseHook();
        // Clearing the cache makes the matches check in refresh fail, so refresh reloads instead
        // of reusing the old result.
        this.items = null;
        refresh();
    }

    @Override
    public BookLayoutMode getPageType() {
        return this.layoutMode;
    }

    @Override
    public boolean canSwitch() {
        // True only when the adapter exists and is in a mode other than NONE.
        ExpandableAdapter adapter = this.adapter;
        if (adapter == null) {
            return false;
        }
        return adapter.getMode() != FilterMode.NONE;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup parent) {
        // Stored so updateHeader and the on* callbacks can reach the header buttons; updateHeader
        // checks it for null first.
        this.headerBinding = BrowserHeaderBinding.inflate(inflater, parent, false);
        return this.headerBinding.getRoot();
    }

    @Override
    public View createFooterView(LayoutInflater inflater, ViewGroup parent) {
        this.layoutBinding = RecyclerStateBinding.inflate(inflater, parent, false);
        return this.layoutBinding.getRoot();
    }

    @Override
    public <T> T requireInstance(Class<T> type) {
        return BookProvider.super.requireInstance(type);
    }

    @Override
    public void onViewsAttached(View headerView, View footerView) {
        super.onViewsAttached(headerView, footerView);
        // Shows the panel on each TabsHost. The reload runs here only when the lifecycle is
        // already RESUMED, because refresh does nothing below that state.
        getStateHolder().forEachComponent(TabsHost.class, FileBrowserFragment::onUiStateAttached);
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            refresh();
        }
    }

    @Override
    public void onViewsChanged(View headerView, View footerView) {
        super.onViewsChanged(headerView, footerView);
        // Wires the three header buttons with debounced click handlers.
        ViewUtils2.setDebouncedClickHandlerDefault(this.headerBinding.openButton, 0L, view -> onOpenClick(this, (View) view), 1, null);
        ViewUtils2.setDebouncedClickHandlerDefault(this.headerBinding.selectButton, 0L, view -> onSelectClick(this, (View) view), 1, null);
        ViewUtils2.setDebouncedClickHandlerDefault(this.headerBinding.selectionButton, 0L, view -> onSelectionClick(this, (View) view), 1, null);
        InsetsSetup.setupBottom().bind().attachTo(this.layoutBinding.recyclerView);
        // A new adapter is created whenever the views change, so expansion and mode held by an
        // earlier adapter are not carried over.
        this.adapter = new ExpandableAdapter(this);
        this.adapter.setLongClickListener(this);
        this.adapter.setListener(this);
        // 1 is DividerItemDecoration.VERTICAL, which matches the vertical LinearLayoutManager set
        // below.
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), 1);
        Drawable dividerDrawable = LocaleResourceCache.getCurrentResources().getDrawable(DrawableIds.listDivider);
        // Zero insets on every side, so the divider is drawn at full width.
        divider.setDrawable(new InsetDrawable(dividerDrawable, 0, 0, 0, 0));
        this.layoutBinding.recyclerView.addItemDecoration(divider);
        this.layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.layoutBinding.recyclerView.setAdapter(this.adapter);
        this.layoutBinding.recyclerView.setItemAnimator(this.itemAnimator);
        ScrollCoordinatorBinderKt.attachScrollListener(this.layoutBinding.recyclerView, getViewModel(), true);
        setupScrollBar();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Loads only when the page is ready, the state layout is not refreshing and the lifecycle
        // is at least RESUMED.
        if (isPageReady() && !isEmptyStateShown() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            BookResult loaded = this.items;
            // A null cache counts as not matching, so the first call that passes the checks above
            // loads.
            if (!(loaded != null ? loaded.matches() : false)) {
                BookFileLister.Params args = new BookFileLister.Params(book());
                // The list load is wrapped by the state layout's paging source. The last-file
                // lookup and the view model counter increment then follow in the same pass.
                FlowBuilder.createTask(TaskExtKt.simplify(new BookFileLister(), args), LifecycleScopes.getLifecycleScope(this))
                        .wrap(this.layoutBinding.stateLayout.getPagingSource())
                        .onSuccess(result -> onListBound(this, result))
                        .onError(FileBrowserFragment::showError)
                        .start();
                loadBook();
                getViewModel().increment();
            }
        }
    }

    @Override
    public void onViewsDetached(View headerView, View footerView) {
        super.onViewsDetached(headerView, footerView);
        // Leaves a mode other than NONE by calling setFilterMode directly, without the panel
        // update that isActive adds.
        if (canSwitch()) {
            setFilterMode$default(this, FilterMode.NONE, false, 2, null);
        }
    }

    @Override
    public void onChildClick(FileEntry4 child) {
        // Tapping a chapter row reports its file through FileObserver2.onFileChanged.
        events().requireComponent(FileObserver2.class).onFileChanged(child.getFile());
    }

    @Override
    public void onGroupExpanded(Folder group) {
        // Expanding a group can change whether any group is expanded, so the header icon is
        // recomputed.
        updateHeader();
    }

    @Override
    public void bindContent() {
        // Position counter that advances for every row, so chapter rows are addressed by their
        // absolute adapter position. Only FileEntry4 rows get the chapter_title_changed payload;
        // folder rows are left alone.
        int part1 = 0;
        Iterator iterator = this.adapter.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int n = part1 + 1;
            // The counter can only be negative after int overflow, which is reported as an index
            // overflow.
            if (part1 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            if (item instanceof FileEntry4) {
                this.adapter.notifyItemChanged(part1, "chapter_title_changed");
            }
            part1 = n;
        }
    }

    @Override
    public void release() {
        // Does nothing while the state layout is refreshing. In a mode other than NONE it returns
        // to NONE through isActive.
        if (!isEmptyStateShown()) {
            if (canSwitch()) {
                isActive();
                return;
            }
            HeaderExpandable.setHeaderExpandedDefault(events().requireComponent(HeaderExpandable.class), false, false, 2, null);
            // Otherwise it expands every group, enters CHAPTERS with a whole-range notice and
            // hides the tab panel.
            this.adapter.expandAll();
            setFilterMode(FilterMode.CHAPTERS, true);
            getStateHolder().requireComponent(TabsHost.class).updatePanel(false, false);
            ChapterSortingMode sortMode = MmkvConfigStore.getConstValue().getChapterSortingMode();
            ChapterSortingMode manual = ChapterSortingMode.MANUALLY;
            // The dialog appears only when the sort mode is not already MANUALLY; its warning text
            // is formatted with manual.toString().
            if (sortMode != manual) {
                DialogHolder handle = DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.reorderTitle), null, null,
                        String.format(LocaleResourceCache.getCurrentResources().getString(StringIds.sortModeWarning), manual.toString()), null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, -10, 3, null), StringIds.switchToManual, null, 2, null).show(getActivity());
                // show can return null, and in that case no positive action is attached.
                if (handle != null) {
                    handle.getStyle().setAction(android.content.DialogInterface.BUTTON_POSITIVE, FileBrowserFragment::setIteration);
                }
            }
        }
    }

    @Override
    public <T> T findInstance(Class<T> type, Object key) {
        return BookProvider.super.findInstance(type, key);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class ScrollProgressListener implements SheetSettings {
        @Override
        public void onScrollStateChanged(boolean dragging, Float progress) {
            // Acts only after dragging stops with a progress of at least 0.98. For example, 0.99
            // calls updatePanel with null and TRUE on the TabsHost, while 0.5 or a null progress
            // changes nothing.
            if (!dragging && progress != null && progress >= 0.98F) {
                TabsHost state = FileBrowserFragment.this.getStateHolder().findComponent(TabsHost.class);
                if (state != null) {
                    state.updatePanel(null, Boolean.TRUE);
                }
            }
        }
    }
}

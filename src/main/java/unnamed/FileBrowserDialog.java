/*
 * Shows a bottom sheet for finding a file under the directory passed as the "under_dir" argument.
 * With an empty input it lists recent snapshots read from AppDb and keeps them in items. With text
 * it runs a search over the directory's canonical path and caches each keyword's results through
 * weak references. Typing reschedules refreshList through the debouncer, and each load ends in
 * applyItems, onFolderLoaded or an error handler, which fill the adapter and the state layout. A
 * tapped or held item goes to the FileSelectionListener when one is set, or is opened directly
 * otherwise, and then the sheet dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;
import core.writer.activity.editor.EditorActivity;
import core.writer.db.AppDb;
import core.writer.widget.text.InputText;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

public final class FileBrowserDialog extends BaseBottomSheetFragment implements ViewPredicate, ItemClickListener {

    /**
     * Property references handed to the view delegates: index 0 is inputText, 1 is stateLayout and
     * 2 is recyclerView, and each getter must pass the index that matches its view.
     */
    public static final KProperty<Object>[] propertyRefs;
    public final FileTypeRegistry adapter;
    /**
     * Set from each search result and passed into the next search; while it is null, refreshList
     * may borrow the shared cachedFolderRef instead.
     */
    public KeyTracker rootFolder;
    public FileSelectionListener listener;
    /**
     * Recent snapshot list from the last recent-list load; once it is set, an empty input reuses
     * it without querying the database again.
     */
    public List<EditRecord> items;
    public final LazyView inputTextDelegate;

    /**
     * Search results keyed by trimmed keyword; the values are weak references, so a cleared
     * reference counts as a miss and starts a new search.
     */
    public final Map<String, WeakReference<List<SearchResult2>>> listCache;
    /**
     * Resolved once from the arguments; NONE mode does no locking, so it must only be read from
     * one thread.
     */
    public final kotlin.Lazy currentDirLazy;
    public static final Companion companion = new Companion();
    /**
     * Shared by every dialog instance; onFolderLoaded fills it only while it is null, and
     * refreshList clears it when its capacity no longer matches.
     */
    public static WeakReference<KeyTracker> cachedFolderRef = null;
    public final int layoutRes;
    public final LazyView stateLayoutDelegate;
    public final LazyView recyclerViewDelegate;
    public final DebouncedReloader debouncer;

    public interface FileSelectionListener {
        void onFileChosen(File file);

        void onFileOpened(File file);
    }

    public FileBrowserDialog() {
        ResultFunction dirLoader = () -> readDirArgument(this);
        this.currentDirLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, dirLoader);
        this.layoutRes = AppResourceIds.file_browser_dialog;
        this.inputTextDelegate = ViewBinder2.bindDefault(this, ResourceIds12.input_text, null, 2, null);
        this.stateLayoutDelegate = ViewBinder2.bindDefault(this, ResourceIds12.state_layout, null, 2, null);
        this.recyclerViewDelegate = ViewBinder2.bindDefault(this, ResourceIds12.recycler_view, null, 2, null);
        this.adapter = new FileTypeRegistry();
        this.listCache = new LinkedHashMap<>();
        this.debouncer = new DebouncedReloader(this);
    }

    private final StateLayout getStateLayout() {
        return (StateLayout) this.stateLayoutDelegate.getValue(this, propertyRefs[1]);
    }

    /**
     * Completion of the recent-snapshot load: keeps the list for later empty queries, hands it to
     * the adapter and switches the state layout between content and empty.
     */
    public static Unit applyItems(FileBrowserDialog fileBrowserDialog, List list) {
        fileBrowserDialog.items = list;
        fileBrowserDialog.adapter.keepExistingFiles(list);
        fileBrowserDialog.getStateLayout().setHasContent(!list.isEmpty());
        return Unit.INSTANCE;
    }

    public static File readDirArgument(FileBrowserDialog fileBrowserDialog) {
        Bundle arguments = fileBrowserDialog.getArguments();
        return arguments == null ? null : BundleParcels.getSerializable(arguments, "under_dir", File.class);
    }

    /**
     * Completion of a keyword search: stores the result's cache as the root folder for the next
     * search and caches the results under the keyword the search started with, even when the input
     * has changed since.
     */
    public static Unit onFolderLoaded(FileBrowserDialog fileBrowserDialog, String query, SearchResult searchResult) {
        if (cachedFolderRef == null) {
            cachedFolderRef = new WeakReference<>(searchResult.getCache());
        }
        fileBrowserDialog.rootFolder = searchResult.getCache();
        fileBrowserDialog.listCache.put(query, new WeakReference<>(searchResult.getResults()));
        // A search for text that the input no longer holds is cached but not shown.
        if (!query.equals(fileBrowserDialog.trimmedKeyword())) {
            return Unit.INSTANCE;
        }
        fileBrowserDialog.adapter.setItems(searchResult.getResults());
        fileBrowserDialog.getStateLayout().setHasContent(!searchResult.getResults().isEmpty());
        return Unit.INSTANCE;
    }

    /**
     * Runs 200 ms after onActivityCreated; the isAlive check skips the keyboard when the fragment
     * is gone by then.
     */
    public static void focusInput(FileBrowserDialog fileBrowserDialog) {
        if (Layouts.isAlive(fileBrowserDialog)) {
            ViewExtensionsKt.showKeyboard(fileBrowserDialog.getInputText(), 1);
        }
    }

    /**
     * Search failures show a toast and the error state, while recent-list failures in onListError
     * show only the error state.
     */
    public static Unit onLoadError(FileBrowserDialog fileBrowserDialog, Throwable th) {
        ResourceToaster.showToast$default(AppContext2.getContext(), ResourceIds10.search_failed, null, 0, 6, null);
        fileBrowserDialog.getStateLayout().showError();
        return Unit.INSTANCE;
    }

    public static Unit onTextChangedFilter(FileBrowserDialog fileBrowserDialog, Editable text) {
        // Non-empty text waits 200 ms, so fast typing leads to one reload, while a cleared field
        // reloads at once and brings the recent list back without delay.
        fileBrowserDialog.debouncer.scheduleAfter(text.length() > 0 ? 200L : 0L);
        return Unit.INSTANCE;
    }

    static {
        KProperty<Object>[] props = new KProperty[3];
        props[0] = new PropertyReference1Impl(FileBrowserDialog.class, "inputText", "getInputText()Lcore/writer/widget/text/InputText;", 0);
        props[1] = new PropertyReference1Impl(FileBrowserDialog.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0);
        props[2] = new PropertyReference1Impl(FileBrowserDialog.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0);
        propertyRefs = props;
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewDelegate.getValue(this, propertyRefs[2]);
    }

    public static Unit onListError(FileBrowserDialog fileBrowserDialog, Throwable th) {
        fileBrowserDialog.getStateLayout().showError();
        return Unit.INSTANCE;
    }

    private final InputText getInputText() {
        return (InputText) this.inputTextDelegate.getValue(this, propertyRefs[0]);
    }

    /**
     * Finds the item's file from either record type. With no file it returns false and does
     * nothing. With a listener it reports onFileChosen; otherwise it shows the file's action sheet
     * when fromFile returns one. Every case that has a file dismisses and returns true.
     */
    @Override
    public boolean acceptsDrag(View view, int position) {
        File file;

        Object item = this.adapter.get(position);
        if (item instanceof EditRecord) {
            file = ((EditRecord) item).getFile();
        } else {
            file = item instanceof SearchResult2 ? ((SearchResult2) item).getFile() : null;
        }
        if (this.listener == null || file == null) {
            if (file == null) {
                return false;
            }
            CacheBottomSheet actionDialog = CacheBottomSheet.Companion.fromFile(file);
            if (actionDialog != null) {
                actionDialog.showInActivity(getActivity());
            }
            dismiss();
            return true;
        }
        FileSelectionListener fileSelectionListener = this.listener;
        if (fileSelectionListener != null) {
            fileSelectionListener.onFileChosen(file);
        }
        dismiss();
        return true;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public final File getCurrentDir() {
        return (File) this.currentDirLazy.getValue();
    }

    /**
     * Leading and trailing whitespace is dropped, so "ab " and "ab" share one cache entry and one
     * search.
     */
    private String trimmedKeyword() {
        return StringsKt.trim(getInputText().getEditText().getText().toString()).toString();
    }

    /**
     * Picks the list source: nothing when the directory is missing or has no canonical path, the
     * stored or newly loaded recent list for an empty keyword, the cached results while the
     * keyword's weak reference still holds them, and a new search otherwise.
     */
    public final void refreshList() {
        String canonicalPath;
        File dir = getCurrentDir();
        if (dir == null || (canonicalPath = FileUtils.safeCanonicalPath(dir)) == null) {
            return;
        }
        String keyword = trimmedKeyword();
        if (keyword.length() == 0) {
            List<EditRecord> recentItems = this.items;
            if (recentItems != null) {
                this.adapter.keepExistingFiles(recentItems);
                getStateLayout().setHasContent(!recentItems.isEmpty());
                return;
            }
            Popup indicator = getStateLayout().getLoadingState();
            // The loading state is wrapped around the task, and the task runs in this fragment's
            // lifecycle scope.
            FlowBuilder.createTask(AppDb.instance.getSnapshotDao().getRecent(SnapshotRepository.RECENT_LIMIT),
                            LifecycleScopes.getLifecycleScope(this))
                    .wrap(indicator)
                    .onSuccess(result -> applyItems(this, (List) result))
                    .onError(error -> onListError(this, error))
                    .start();
            return;
        }
        // Example: typing "ab" misses here and starts a search, onFolderLoaded stores the results
        // under "ab", and typing "ab" again reuses them unless they were collected.
        WeakReference<List<SearchResult2>> weakReference = this.listCache.get(keyword);
        List<SearchResult2> cachedResults = weakReference == null ? null : weakReference.get();
        if (cachedResults == null) {
            if (this.rootFolder == null) {
                // Reuse the shared root folder only while it still matches the current tag type.
                WeakReference<KeyTracker> folderRef = cachedFolderRef;
                KeyTracker key = folderRef == null ? null : folderRef.get();
                boolean matches = false;
                if (key != null) {
                    int capacity = key.getCapacity();
                    matches = capacity == FileMessage.Companion.getFILE_MSG_TYPE().getValue();
                }
                if (matches) {
                    this.rootFolder = key;
                } else {
                    // Dropping the shared reference lets the next onFolderLoaded store the new
                    // root folder there.
                    WeakReference<KeyTracker> staleRef = cachedFolderRef;
                    if (staleRef != null) {
                        staleRef.clear();
                    }
                    cachedFolderRef = null;
                }
            }
            SearchParams query = new SearchParams(canonicalPath, keyword, this.rootFolder, null, 8, null);
            Popup indicator = getStateLayout().getLoadingState();
            // The keyword is captured for onFolderLoaded, which compares it with the current input
            // before showing the results.
            FlowBuilder.createTask(AppDb.instance.getCountDao().readRecord(query),
                            LifecycleScopes.getLifecycleScope(this))
                    .wrap(indicator)
                    .onSuccess(result -> onFolderLoaded(this, keyword, result))
                    .onError(error -> onLoadError(this, error))
                    .start();
            return;
        }
        // Cached results fill the adapter without a load, and the state layout follows whether the
        // adapter is now empty.
        this.adapter.setItems(cachedResults);
        getStateLayout().setHasContent(!this.adapter.isEmpty());
    }

    /**
     * Finds the file the same way acceptsDrag does; an item without a file is ignored. With a
     * listener it reports onFileOpened, otherwise it starts the editor for the file, and both
     * cases dismiss the sheet.
     */
    @Override
    public void onItemClick(View view, int position) {
        File file;

        Object item = this.adapter.get(position);

        if (item instanceof EditRecord) {
            file = ((EditRecord) item).getFile();
        } else {
            file = item instanceof SearchResult2 ? ((SearchResult2) item).getFile() : null;
        }
        if (this.listener == null || file == null) {
            if (file == null) {
                return;
            }
            EditorActivity.Companion.startEditorFromFile(this, file, null);
            dismiss();
            return;
        }
        FileSelectionListener fileSelectionListener = this.listener;
        if (fileSelectionListener != null) {
            fileSelectionListener.onFileOpened(file);
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Focus is requested at once, while the keyboard is shown 200 ms later through focusInput.
        getInputText().requestFocus();
        getInputText().postDelayed(() -> focusInput(this), 200L);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // SOFT_INPUT_STATE_UNCHANGED undoes the always-visible mode set
                // in onStart.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            }
        }
    }

    /**
     * A missing argument, or one that is not a directory, dismisses the sheet before any view is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        File dir = getCurrentDir();
        if (dir == null ? false : dir.isDirectory()) {
            return;
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any reload that the text listener has scheduled.
        this.debouncer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // SOFT_INPUT_STATE_ALWAYS_VISIBLE keeps the keyboard up while the
                // sheet is started.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // SOFT_INPUT_STATE_UNCHANGED undoes the always-visible mode set in
                // onStart.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every text change goes through the debouncer rather than calling refreshList directly.
        getInputText().setOnTextChanged(text -> onTextChangedFilter(this, text));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(this.adapter);
        // The adapter gets this dialog as both its click listener and its long-click listener.
        this.adapter.setClickListener(this);
        this.adapter.setLongClickListener(this);
        File dir = getCurrentDir();
        String path;
        // The hint names the directory by its storage label, or uses an empty string when there is
        // no directory or no label.
        if (dir == null || (path = StorageLabels.INSTANCE.resolveLabelForFile(dir)) == null) {
            path = "";
        }
        String hint = AppContext2.getContext().getFormattedString(ResourceIds10.search_hint, path);
        getInputText().getEditText().setHint(hint);
        // With an empty input, this first load shows the recent list.
        refreshList();
    }

    public final void setListener(FileSelectionListener fileSelectionListener) {
        this.listener = fileSelectionListener;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * A null root leaves the argument out, so readDirArgument returns null and onCreate
         * dismisses the sheet.
         */
        public final FileBrowserDialog newInstance(File root) {
            Bundle bundle = new Bundle(1);
            if (root != null) {
                bundle.putSerializable("under_dir", root);
            }
            FileBrowserDialog fileBrowserDialog = new FileBrowserDialog();
            fileBrowserDialog.setArguments(bundle);
            return fileBrowserDialog;
        }
    }

    /**
     * Delayed task whose execute reruns refreshList on its dialog; onTextChangedFilter schedules
     * it and onDestroy cancels it.
     */
    public static final class DebouncedReloader extends WeakRefTask<FileBrowserDialog> {
        public DebouncedReloader(FileBrowserDialog owner) {
            super(owner);
        }

        @Override
        public void execute(FileBrowserDialog fileBrowserDialog) {
            fileBrowserDialog.refreshList();
        }
    }
}

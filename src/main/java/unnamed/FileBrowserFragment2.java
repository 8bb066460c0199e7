/*
 * Browses external storage one directory at a time, listing folders and files in a column view.
 * setCurrentFile pushes a directory into a BoundedHistory whose listener is this fragment, so
 * onChanged updates the toolbar and starts an asynchronous listing. Results are dropped unless
 * they match the latest request and the current directory. onReady, onLoadingChanged and the
 * dialog callbacks reload through loadCurrentDirectory, which falls back to the storage root. A
 * file click goes to a pending listener set by addFileListener, or is otherwise shown by the
 * component.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;
import android.widget.TextView;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class FileBrowserFragment2 extends ToolbarScreen implements BoundedHistory.Listener<File>, ItemClickListener, ViewPredicate {
    /**
     * The fragment registers itself as listener, so every push ends in onChanged.
     */
    public final BoundedHistory<File> currentFileState;

    /**
     * Both delegates render the file name. onItemClick uses their getItem(position) to tell
     * whether a row is a folder or a file.
     */
    public final TextRowDelegate<StampFile> fileAdapter;

    public final TextRowDelegate<FolderItem> folderAdapter;

    // File change counter seen when the page was attached; a different value on resume triggers a reload
    public Integer lastVersion;

    /**
     * This is set to true only after a listing has been applied. While it is false, onReady and
     * onLoadingChanged(false) retry the load.
     */
    public boolean listLoaded;

    // Consumed by the next file click instead of returning the file to the host
    public Function1<? super File, Unit> pendingPickListener;

    // Incremented on every directory load so that results of stale loads are ignored
    public int requestCounter;

    /**
     * The value is resolved on first access with thread-safety mode NONE, so it is not
     * synchronized and must be read from one thread.
     */
    public final kotlin.Lazy rootDirectoryLazy;

    public FileBrowserFragment2() {
        this.rootDirectoryLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, 
            () -> Environment.getExternalStorageDirectory());

        BoundedHistory<File> history = new BoundedHistory<File>(0, 1, null);
        history.setListener(this);
        this.currentFileState = history;

        this.folderAdapter = new TextRowDelegate<>(FolderItem.class, item -> item.getFile().getName());
        this.fileAdapter = new TextRowDelegate<>(StampFile.class, item -> item.getFile().getName());
    }

    /**
     * Two checks guard the result. With A requested as id 1 and then B as id 2, A's late result
     * sees counter 2 and is dropped. The directory is compared by reference against the history's
     * current entry.
     */
    public static Unit onListLoaded(int requestId, FileBrowserFragment2 fragment, File directory, List result) {
        result.getClass();
        if (requestId != fragment.requestCounter || fragment.currentFileState.getCurrent() != directory) {
            return Unit.INSTANCE;
        }
        // The empty state is updated in the completion callback, after the adapter has taken the
        // new list, so isEmpty reflects the new list.
        fragment.getColumnView2().getMultiTypeAdapter().post(
            LifecycleScopes.getLifecycleScope(fragment.getComponent()), result, false, 
            () -> updateEmptyState(fragment));
        
        fragment.getComponent().getStateLayout().showContent();
        fragment.listLoaded = true;
        return Unit.INSTANCE;
    }

    /**
     * Only the request id is checked here. listLoaded stays false, so the next onReady or
     * onLoadingChanged(false) tries again.
     */
    public static Unit onLoadError(int requestId, FileBrowserFragment2 fragment, File directory, Throwable error) {
        error.getClass();
        if (requestId != fragment.requestCounter) {
            return Unit.INSTANCE;
        }
        ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), 
            StringIds.load_failed, error, 0, 4, null);
        fragment.getComponent().getStateLayout().showError();
        return Unit.INSTANCE;
    }

    public static void onNavigateUpClick(FileBrowserFragment2 fragment, File parentDir, View view) {
        fragment.setCurrentFile(parentDir);
    }

    public static void onSettingsClick(FileBrowserFragment2 fragment, View view) {
        fragment.getComponent().startActivityOf(FileSelectFragment.class);
    }

    /**
     * Called after the adapter applies a result, so the empty view matches the actual row count.
     */
    public static final Unit updateEmptyState(FileBrowserFragment2 fragment) {
        fragment.setEmptyState(fragment.getColumnView2().getMultiTypeAdapter().isEmpty());
        return Unit.INSTANCE;
    }

    /**
     * For an existing current directory, this re-runs onChanged without pushing, leaving the
     * history unchanged. With no current directory, it pushes the storage root.
     */
    private final void loadCurrentDirectory() {
        File currentFile = this.currentFileState.getCurrent();
        if (currentFile != null) {
            onChanged(currentFile);
        } else {
            File rootDir = getRootDirectory();
            rootDir.getClass();
            setCurrentFile(rootDir);
        }
    }

    /**
     * The created folder is only null-checked; the current directory is reloaded so the new entry
     * appears.
     */
    public static final Unit onNewFolderCreated(FileBrowserFragment2 fragment, File createdFolder) {
        createdFolder.getClass();
        fragment.loadCurrentDirectory();
        return Unit.INSTANCE;
    }

    /**
     * The picked folder is only null-checked; the current directory is reloaded.
     */
    public static final Unit onDialogFolderPicked(FileBrowserFragment2 fragment, File selectedFolder) {
        selectedFolder.getClass();
        fragment.loadCurrentDirectory();
        return Unit.INSTANCE;
    }

    private final File getRootDirectory() {
        return (File) this.rootDirectoryLazy.getValue();
    }

    /**
     * No row can be dragged.
     */
    @Override
    public boolean acceptsDrag(View draggedView, int position) {
        draggedView.getClass();
        return false;
    }

    @Override
    public void onChanged(File directory) {
        directory.getClass();
        // The layout is inflated first so that the toolbar and adapter exist before they are used
        // below.
        inflateLayout();

        File parentDir = directory.getParentFile();
        // A directory with no parent, or one whose path equals the storage root, gets the root
        // title and no back icon, so navigation stops at the root.
        if (parentDir == null || Objects2.areEqual(directory.getPath(), getRootDirectory().getPath())) {
            getToolbar2().setTitle(AppContext2.getContext().getString(ResourceIds10.storageRootName));
            getToolbar2().setNavigationIcon(null);
        } else {
            getToolbar2().setTitle(directory.getName());
            getToolbar2().setNavigationIcon(ResourceIds9.ic_back);
            // Going back pushes the parent through the history again, not by popping.
            getToolbar2().setNavigationOnClickListener(v -> {
                setCurrentFile(parentDir);
            });
        }

        // The counter is incremented before the task starts. Both callbacks capture this id, which
        // is how stale loads are told apart.
        int requestId = this.requestCounter + 1;
        this.requestCounter = requestId;
        
        FlowBuilder.createTask(TaskExtKt.simplify(new DirectoryListingLoader(), directory), 
            LifecycleScopes.getLifecycleScope(getComponent())).onSuccess(list -> {
                return onListLoaded(requestId, this, directory, (List) list);
            }).onError(error -> {
                return onLoadError(requestId, this, directory, error);
            }).start();
    }

    @Override
    public void onLoadingChanged(boolean visible) {
        super.onLoadingChanged(visible);
        // Once the loading indicator hides and no listing has arrived yet, a load is started.
        if (!visible && !this.listLoaded) {
            loadCurrentDirectory();
        }
    }

    @Override
    public void inflateLayout() {
        // onChanged calls this on every navigation. The setup below runs only while
        // isContainerAttached is false.
        if (isContainerAttached()) {
            return;
        }
        super.inflateLayout();

        MultiTypeAdapter adapter = getColumnView2().getMultiTypeAdapter();
        adapter.register(FolderItem.class, this.folderAdapter);
        adapter.register(StampFile.class, this.fileAdapter);
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        getColumnView2().setAdapter(adapter);

        // The menu is cleared before inflating so its items are not added twice if this setup runs
        // again.
        getToolbar2().getMenu().clear();
        getToolbar2().inflateMenu(MenuIds.gotoId);
        getToolbar2().setOnMenuItemClickListener(this);

        ((TextView) getEmptyView2()).setText(StringIds.EMPTY_FOLDER_TEXT);

        getNextNamespaceView2().setOnClickListener(v -> {
            getComponent().startActivityOf(FileSelectFragment.class);
        });
        getNextNamespaceView2().setVisibility(View.VISIBLE);
    }
    
    // Navigates to the given file; the history listener then shows it
    public final void setCurrentFile(File file) {
        // A null file is rejected before it reaches the history.
        file.getClass();
        this.currentFileState.push(file);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The current file-message value is recorded as the baseline that onReady compares
        // against. Any pick listener left from earlier is dropped.
        FileMessage.Companion defaults = FileMessage.Companion;
        this.lastVersion = Integer.valueOf(FileMessage.Companion.getFILE_MSG_TYPE().getValue());
        this.pendingPickListener = null;
    }

    @Override
    public void onItemClick(View view, int position) {
        view.getClass();
        // The folder adapter is tried first; a row with no folder item falls through to the file
        // adapter.
        FolderItem folderItem = this.folderAdapter.getItem(position);
        File pickedFolder = folderItem != null ? folderItem.getFile() : null;

        if (pickedFolder != null) {
            setCurrentFile(pickedFolder);
        } else {
            StampFile fileItem = this.fileAdapter.getItem(position);
            if (fileItem != null) {
                File pickedFile = fileItem.getFile();
                if (pickedFile != null) {
                    Function1<? super File, Unit> pendingListener = this.pendingPickListener;
                    // The listener is cleared before it is invoked, so a pick is delivered only
                    // once. With no listener, the component shows the file.
                    this.pendingPickListener = null;
                    if (pendingListener != null) {
                        pendingListener.invoke(pickedFile);
                        getComponent().hide();
                    } else {
                        getComponent().showFile(pickedFile);
                    }
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        int menuCreateFolder = MenuItemIds.volatileId;

        // A null item or an unmatched id still returns true. Each dialog branch skips when there
        // is no current directory or it is not a directory.
        if (itemId == null || itemId.intValue() != menuCreateFolder) {
            int menuPickFolder = MenuItemIds.interfaceId;
            if (itemId == null || itemId.intValue() != menuPickFolder) {
                return true;
            }
            
            File currentDir = this.currentFileState.getCurrent();
            if (currentDir == null || !currentDir.isDirectory()) {
                return true;
            }
            Bundle args = new TargetDirCategory(currentDir).toBundle();
            FilePickerFragment dialog = new FilePickerFragment();
            
            // Boilerplate to apply args
            Bundle dialogArgs = dialog.getArguments();
            if (dialogArgs != null) {
                dialogArgs.putAll(args);
            } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
                dialog.setArguments(args);
            }
            
            dialog.setCallback(selectedFolder -> onDialogFolderPicked(this, selectedFolder)).showInActivity(getComponent().getActivity());
            return true;
        }

        File currentDir = this.currentFileState.getCurrent();
        if (currentDir == null || !currentDir.isDirectory()) {
            return true;
        }
        Bundle args = new TargetDirCategory(currentDir).toBundle();
        CacheToggleFragment dialog = new CacheToggleFragment();
        
        // Boilerplate to apply args
        Bundle dialogArgs = dialog.getArguments();
        if (dialogArgs != null) {
            dialogArgs.putAll(args);
        } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
            dialog.setArguments(args);
        }
        
        dialog.setCallback(createdFolder -> onNewFolderCreated(this, createdFolder)).showInActivity(getComponent().getActivity());
        return true;
    }

    @Override
    public void onReady() {
        super.onReady();
        // A first listing is loaded if none has arrived yet.
        if (!this.listLoaded) {
            loadCurrentDirectory();
        }
        FileMessage.Companion defaults = FileMessage.Companion;
        int newVersion = FileMessage.Companion.getFILE_MSG_TYPE().getValue();
        Integer lastVersion = this.lastVersion;
        // The listing reloads only when onAttach recorded a baseline and the value has changed.
        // For example, with a baseline of 3 and a current value of 4, the baseline becomes 4 and
        // the directory reloads.
        if (lastVersion != null && (lastVersion == null || lastVersion.intValue() != newVersion)) {
            this.lastVersion = Integer.valueOf(newVersion);
            loadCurrentDirectory();
        }
    }

    @Override
    public void addFileListener(Function1<? super File, Unit> listener) {
        listener.getClass();
        super.addFileListener(listener);
        // The listener is kept so the next file click goes to it instead of the default view.
        // Showing the component lets the user pick; onAttach clears any listener that is left
        // over.
        this.pendingPickListener = listener;
        getComponent().show();
    }
}

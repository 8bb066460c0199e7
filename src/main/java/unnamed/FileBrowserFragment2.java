package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class FileBrowserFragment2 extends BrowserPage implements BoundedHistory.Listener<File>, ItemClickListener, ViewPredicate {
    public final BoundedHistory<File> currentFileState;

    public final FileAdapter fileAdapter;

    public final SimpleTextDelegate folderAdapter;

    // File change counter seen when the page was attached; a different value on resume triggers a reload
    public Integer lastVersion;

    public boolean listLoaded;

    // Consumed by the next file click instead of returning the file to the host
    public UnaryFunction<? super File, Unit> pendingPickListener;

    // Incremented on every directory load so that results of stale loads are ignored
    public int requestCounter;

    public final Lazy rootDirectoryLazy;

    public FileBrowserFragment2() {
        this.rootDirectoryLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, 
            () -> Environment.getExternalStorageDirectory());

        BoundedHistory<File> history = new BoundedHistory<File>(0, 1, null);
        history.setListener(this);
        this.currentFileState = history;

        this.folderAdapter = new SimpleTextDelegate();
        this.fileAdapter = new FileAdapter();
    }

    public static Unit onListLoaded(int requestId, FileBrowserFragment2 fragment, File directory, List result) {
        result.getClass();
        if (requestId != fragment.requestCounter || fragment.currentFileState.getCurrent() != directory) {
            return Unit.INSTANCE;
        }
        BaseRecyclerAdapter.updateItems$default(
            fragment.getRecyclerView().getItemAdapter(), 
            LifecycleScopes.getLifecycleScope(fragment.getHostFragment()), result, false, 
            () -> updateEmptyState(fragment), 4, null);
        
        fragment.getHostFragment().getNavigation().showContent();
        fragment.listLoaded = true;
        return Unit.INSTANCE;
    }

    public static Unit onLoadError(int requestId, FileBrowserFragment2 fragment, File directory, Throwable error) {
        error.getClass();
        if (requestId != fragment.requestCounter) {
            return Unit.INSTANCE;
        }
        ResourceToaster.showErrorMessage$default(Resources.getCurrentResources(), 
            StringIds.ERROR_LOAD_FAILED, error, 0, 4, null);
        fragment.getHostFragment().getNavigation().showError();
        return Unit.INSTANCE;
    }

    public static void onNavigateUpClick(FileBrowserFragment2 fragment, File parentDir, View view) {
        fragment.setCurrentFile(parentDir);
    }

    public static void onSettingsClick(FileBrowserFragment2 fragment, View view) {
        fragment.getHostFragment().openFragment(FileSelectFragment.class);
    }

    public static final Unit updateEmptyState(FileBrowserFragment2 fragment) {
        fragment.setEmptyState(fragment.getRecyclerView().getItemAdapter().isEmpty());
        return Unit.INSTANCE;
    }

    private final void loadCurrentDirectory() {
        File currentFile = this.currentFileState.getCurrent();
        if (currentFile != null) {
            showDirectory(currentFile);
        } else {
            File rootDir = getRootDirectory();
            rootDir.getClass();
            setCurrentFile(rootDir);
        }
    }

    public static final Unit onNewFolderCreated(FileBrowserFragment2 fragment, File createdFolder) {
        createdFolder.getClass();
        fragment.loadCurrentDirectory();
        return Unit.INSTANCE;
    }

    public static final Unit onDialogFolderPicked(FileBrowserFragment2 fragment, File selectedFolder) {
        selectedFolder.getClass();
        fragment.loadCurrentDirectory();
        return Unit.INSTANCE;
    }

    private final File getRootDirectory() {
        return (File) this.rootDirectoryLazy.getValue();
    }

    @Override
    public boolean acceptsDrag(View draggedView, int position) {
        draggedView.getClass();
        return false;
    }

    @Override
    public void showDirectory(File directory) {
        directory.getClass();
        setupViews();

        File parentDir = directory.getParentFile();
        if (parentDir == null || Objects2.areEqual(directory.getPath(), getRootDirectory().getPath())) {
            getToolbar().setTitle(Resources.getCurrentResources().getString(StringIds.ROOT_TITLE));
            getToolbar().setNavigationIcon(null);
        } else {
            getToolbar().setTitle(FileDeleter2.getDisplayName(directory));
            getToolbar().setNavigationIcon(ResourceIds9.NAVIGATE_UP);
            getToolbar().setNavigationOnClickListener(v -> {
                setCurrentFile(parentDir);
            });
        }

        int requestId = this.requestCounter + 1;
        this.requestCounter = requestId;
        
        DirectoryListingLoader loader = new DirectoryListingLoader();
        FlowBuilder.launchOn$default(TaskExtKt.simplify(loader, directory), 
            LifecycleScopes.getLifecycleScope(getHostFragment()), 
            null, 2, null).onSuccess(list -> {
                return onListLoaded(requestId, this, directory, (List) list);
            }).onFailure(error -> {
                return onLoadError(requestId, this, directory, (Throwable) error);
            }).start();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (!visible && !this.listLoaded) {
            loadCurrentDirectory();
        }
    }

    @Override
    public void setupViews() {
        if (isViewCreated()) {
            return;
        }
        super.setupViews();

        ItemAdapterBase adapter = getRecyclerView().getItemAdapter();
        adapter.register(FolderItem.class, this.folderAdapter);
        adapter.register(StampFile.class, this.fileAdapter);
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        getRecyclerView().setAdapter(adapter);

        getToolbar().replaceMenu(MenuIds.BROWSER_MENU);
        getToolbar().setOnMenuItemClickListener(this);

        getEmptyView().setText(StringIds.EMPTY_FOLDER_TEXT);

        getSettingsButton().setOnClickListener(v -> {
            getHostFragment().openFragment(FileSelectFragment.class);
        });
        getSettingsButton().setVisibility(0);
    }
    
    // Navigates to the given file; the history listener then shows it
    public final void setCurrentFile(File file) {
        file.getClass();
        this.currentFileState.push(file);
    }

    @Override
    public void onAttachContext() {
        super.onAttachContext();
        Defaults defaults = Defaults.INSTANCE;
        this.lastVersion = Integer.valueOf(FileMessage.Companion.getFileMsgType().getChange());
        this.pendingPickListener = null;
    }

    @Override
    public void onItemClick(View view, int position) {
        view.getClass();
        FolderItem folderItem = this.folderAdapter.getItem(position);
        File pickedFolder = folderItem != null ? folderItem.getFile() : null;

        if (pickedFolder != null) {
            setCurrentFile(pickedFolder);
        } else {
            StampFile fileItem = this.fileAdapter.getItem(position);
            if (fileItem != null) {
                File pickedFile = fileItem.getFile();
                if (pickedFile != null) {
                    UnaryFunction<? super File, Unit> pendingListener = this.pendingPickListener;
                    this.pendingPickListener = null;
                    if (pendingListener != null) {
                        pendingListener.invoke(pickedFile);
                        getHostFragment().hide();
                    } else {
                        getHostFragment().returnResult(pickedFile);
                    }
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        int menuCreateFolder = ResourceIds11.MENU_CREATE_FOLDER;

        if (itemId == null || itemId.intValue() != menuCreateFolder) {
            int menuPickFolder = ResourceIds11.MENU_PICK_FOLDER;
            if (itemId == null || itemId.intValue() != menuPickFolder) {
                return true;
            }
            
            File currentDir = this.currentFileState.getCurrent();
            if (currentDir == null || !currentDir.isDirectory()) {
                return true;
            }
            Bundle args = new FolderArgs(currentDir).toBundle();
            FilePickerFragment dialog = new FilePickerFragment();
            
            // Boilerplate to apply args
            Bundle dialogArgs = dialog.getArguments();
            if (dialogArgs != null) {
                dialogArgs.putAll(args);
            } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
                dialog.setArguments(args);
            }
            
            dialog.setCallback(selectedFolder -> onDialogFolderPicked(this, selectedFolder)).show(getHostFragment().getActivity());
            return true;
        }

        File currentDir = this.currentFileState.getCurrent();
        if (currentDir == null || !currentDir.isDirectory()) {
            return true;
        }
        Bundle args = new FolderArgs(currentDir).toBundle();
        NewFolderDialog dialog = new NewFolderDialog();
        
        // Boilerplate to apply args
        Bundle dialogArgs = dialog.getArguments();
        if (dialogArgs != null) {
            dialogArgs.putAll(args);
        } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
            dialog.setArguments(args);
        }
        
        dialog.setCallback(createdFolder -> onNewFolderCreated(this, createdFolder)).show(getHostFragment().getActivity());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.listLoaded) {
            loadCurrentDirectory();
        }
        Defaults defaults = Defaults.INSTANCE;
        int newVersion = FileMessage.Companion.getFileMsgType().getChange();
        Integer lastVersion = this.lastVersion;
        if (lastVersion != null && (lastVersion == null || lastVersion.intValue() != newVersion)) {
            this.lastVersion = Integer.valueOf(newVersion);
            loadCurrentDirectory();
        }
    }

    @Override
    public void setPickListener(UnaryFunction<? super File, Unit> listener) {
        listener.getClass();
        super.setPickListener(listener);
        this.pendingPickListener = listener;
        getHostFragment().show();
    }
}

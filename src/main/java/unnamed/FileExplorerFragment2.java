/*
 * Fragment that browses folders. fileHolder keeps a bounded history of visited files, and this
 * fragment, as its listener, loads the current one through LoadFileUseCase in the lifecycle scope.
 * Each result passes through onFileLoaded or onFileLoadFailed, which drop stale results, update
 * the FileWatcher, notify ExplorerListener components and switch the StateLayout between content,
 * empty and error. setFile pushes only while resumed and otherwise parks the file in pendingFile
 * for the next refresh. The history is saved under "file_explorer_data" and restored unless it
 * points into external storage without granted access.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import core.kit.widget.state.StateLayout;

import java.io.File;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FileExplorerFragment2 extends BindingFragment implements FileHolder, ToggleListener2, KeyDispatcher.BackListener, BoundedHistory.Listener<File> {
    public static final KProperty[] PROPERTIES = {
        new PropertyReference1Impl(FileExplorerFragment2.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0)
    };

    public static final Companion companion = new Companion();

    /**
     * This fragment registers itself as the listener in onRestoreState, so changes of the current
     * entry arrive at onChanged.
     */
    public final BoundedHistory<File> fileHolder = new BoundedHistory<>(0, 1, null);

    /**
     * Filled lazily by getExternalStorage; it stays null when the lookup throws, so the next call
     * tries again.
     */
    public File externalStorageDir;
    public final LazyView stateLayoutDelegate = ViewBinder2.bindDefault(this, ResourceIds12.E7, null, 2, null);

    /**
     * File of the last successful load, used to compute the changed flag passed to listeners.
     */
    public File currentFile;
    /**
     * Session from the last successful load; cleared on failure, and getStore starts a refresh
     * while it is null.
     */
    public ImportSession explorerState;
    /**
     * File requested by setFile while not resumed; refresh consumes it and clears it.
     */
    public File pendingFile;
    public FileWatcher stateTracker;

    public static Unit onFileLoaded(FileExplorerFragment2 fragment, File file, ImportSession session) {
        File current = fragment.fileHolder.getCurrent();
        // Stale results are detected by reference: if A is pushed and then B before A's load ends,
        // A's result is dropped and B is loaded without the loading state.
        if (current != null && file != current) {
            // the holder has moved on; load its current file instead
            fragment.loadFile(current, false);
            return Unit.INSTANCE;
        }
        FileWatcher tracker = fragment.stateTracker;
        if (tracker != null) {
            tracker.setFile(file);
        }
        File previous = fragment.currentFile;
        // True on the first load or when the folder differs by equals from the previously loaded
        // one.
        boolean changed = previous == null || !Intrinsics.areEqual(previous, file);
        fragment.events().forEachComponent(ExplorerListener.class, listener -> notifyLoaded(session, changed, listener));
        fragment.currentFile = file;
        fragment.explorerState = session;
        if (session.isEmpty()) fragment.getStateLayout10().showEmpty(); else fragment.getStateLayout10().showContent();
        return Unit.INSTANCE;
    }

    public static Unit onFileLoadFailed(FileExplorerFragment2 fragment, File file, Throwable error) {
        File current = fragment.fileHolder.getCurrent();
        // Same stale check as onFileLoaded, so a failure for an outdated file neither shows an
        // error nor notifies anyone.
        if (current != null && file != fragment.fileHolder.getCurrent()) {
            // the holder has moved on; load its current file instead
            fragment.loadFile(current, false);
            return Unit.INSTANCE;
        }
        fragment.explorerState = null;
        fragment.getStateLayout10().showError();
        fragment.events().forEachComponent(ExplorerListener.class, listener -> notifyLoadFailed(listener));
        ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.V1, error, 0, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * FileWatcher callback: refreshes only when the parent fragment exists, is not hidden and this
     * fragment is RESUMED; the value itself is ignored.
     */
    public static Unit refreshIfResumed(FileExplorerFragment2 fragment, int value) {
        Fragment parent = fragment.getFragment();
        Boolean hidden;
        if (parent != null) {
            hidden = parent.isHidden();
        } else {
            hidden = null;
        }
        if (hidden != null && !hidden
                && fragment.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
            fragment.refresh();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static final Unit notifyLoaded(ImportSession session, boolean changed, ExplorerListener listener) {
        listener.onLoaded(session, changed);
        return Unit.INSTANCE;
    }

    public static final Unit notifyLoadFailed(ExplorerListener listener) {
        listener.onLoadFailed();
        return Unit.INSTANCE;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        fileHolder.setNotifyOnUndo(true);
        fileHolder.setListener(this);

        TraceTreeData traceData = null;
        if (savedInstanceState != null) {
            traceData = (TraceTreeData) savedInstanceState.getSerializable("file_explorer_data");
        }
        // Saved data passes through restoreFile first, which may replace it with null.
        traceData = restoreFile(traceData);
        SavedStateHelper.restoreState(fileHolder, traceData);

        DelegateFragment toggler = null;
        Fragment parentFrag = getFragment();
        // A DelegateFragment parent gets this fragment as a subscriber, so its toggle events reach
        // onToggled.
        if (parentFrag instanceof DelegateFragment) {
            toggler = (DelegateFragment) parentFrag;
        }
        if (toggler != null) {
            toggler.addSubscription(this);
        }
    }

    @Override
    public void saveStateTo(Bundle outState) {
        super.saveStateTo(outState);
        TraceTreeData data = SavedStateHelper.saveState(fileHolder);
        outState.putSerializable("file_explorer_data", data);
    }

    @Override
    public boolean onBackPressed() {
        Fragment frag = getFragment();
        // Back is consumed only when the parent is visible and fileHolder.pop() returns true;
        // because of the short-circuit, the history is popped only while the parent is visible.
        return frag != null && frag.isVisible() && hasCurrentFile();
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();
        Long priority = 1L;
        LifecycleOwner owner = getOwner();
        KeyDispatcherHost dispatcherOwner = null;
        if (owner instanceof KeyDispatcherHost) {
            dispatcherOwner = (KeyDispatcherHost) owner;
        }
        if (dispatcherOwner != null) {
            // Registers for key dispatch at priority 1, only when the owner is a
            // KeyDispatcherHost.
            dispatcherOwner.getKeyDispatcher().register(this, priority);
        }

        // The watcher starts on the current file; onFileLoaded later moves it to each newly loaded
        // file.
        FileWatcher tracker = new FileWatcher();
        stateTracker = tracker;
        tracker.setFile(getFile());

        tracker.watch(this, (value) -> refreshIfResumed(this, value));
    }

    @Override
    public void onReady() {
        super.onReady();
        getStateLayout10().setRefreshable(this);
    }

    @Override
    public ImportSession getStore() {
        // With no session yet, this starts a refresh but still returns null for this call.
        ImportSession state = explorerState;
        if (state == null) {
            refresh();
        }
        return state;
    }

    @Override
    public File getFile() {
        return fileHolder.getCurrent();
    }

    public boolean hasCurrentFile() {
        // Delegates to pop, so calling it changes the history.
        return fileHolder.pop();
    }

    public void loadDefaultLocation() {
        try {
            setFile(AppDirectories.INSTANCE.resolveRootDir());
        } catch (Throwable err) {
            // Any failure to resolve the root directory shows a toast and leaves the history
            // unchanged.
            ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.v,
                    (Throwable) null, 0, 6, (Object) null);
        }
    }

    @Override
    public void onChanged(File file) {
        ImportSession firmware = explorerState;
        // Skips reloading when the loaded session already shows this very folder object.
        if (firmware != null && firmware.isLoaded() && firmware.getFolder() == file) {
            return;
        }
        loadFileDefaults(this, file, false, 2, null);
    }

    public static void loadFileDefaults(FileExplorerFragment2 fragment, File file, boolean showLoading, int index, Object any) {
        boolean loading = true;
        // When bit 2 of index is set, showLoading is replaced by true; onChanged passes 2, so its
        // loads always show the loading state.
        if ((index & 2) == 0) {
            loading = showLoading;
        }
        fragment.loadFile(file, loading);
    }

    public final void loadFile(File file, boolean showLoading) {
        final File arg = file;
        boolean loading = showLoading;
        Popup stateCallback = null;
        // The loading state goes to the launcher only when requested; stale-result reloads pass
        // false and so skip it.
        if (loading) {
            stateCallback = getStateLayout10().getLoadingState();
        }
        LoadFileUseCase.Params params = new LoadFileUseCase.Params(arg);
        JobLauncher<ImportSession> launcher = FlowBuilder.createTask(
                TaskExtKt.simplify(new LoadFileUseCase(), params),
                LifecycleOwnerKt.getLifecycleScope(this));

        // The callbacks capture arg, so each result is checked against the file it was requested
        // for.
        launcher.wrap(stateCallback)
                .onSuccess((session) -> onFileLoaded(this, arg, session))
                .onError((error) -> onFileLoadFailed(this, arg, error))
                .start();
    }

    @Override
    public void refresh() {
        super.refresh();
        Fragment current = getFragment();
        Boolean hidden = null;
        if (current != null) {
            hidden = current.isHidden();
        }
        if (hidden != null && !hidden) {
            // Nothing happens while the parent is hidden or a refresh is already running.
            if (!getStateLayout10().isRefreshing()) {
                File target = pendingFile;
                pendingFile = null;
                // pendingFile is cleared before this check, so a pending file that is not a
                // directory is dropped, and the current folder or the default location is loaded
                // instead.
                if (target != null && target.isDirectory()) {
                    fileHolder.push(target);
                    return;
                }
                File currentDir = fileHolder.getCurrent();
                if (currentDir != null) {
                    onChanged(currentDir);
                } else {
                    loadDefaultLocation();
                }
            }
        }
    }

    @Override
    public void onToggled(boolean enabled) {
        // Only a toggle to false triggers a refresh.
        if (!enabled) {
            refresh();
        }
    }

    public final TraceTreeData restoreFile(TraceTreeData data) {
        Serializable targetDir = null;
        if (data != null) {
            targetDir = data.getCurrent();
        }
        File file = null;
        if (targetDir instanceof File) {
            file = (File) targetDir;
        }
        File externalStorage = getExternalStorage();
        // Saved history pointing at or under external storage is discarded while access is not
        // granted; any other data is returned unchanged.
        if (file != null && externalStorage != null
                && FileUtils.isSameOrUnder(file, externalStorage)
                && !VersionBridge.instance.getImpl().isGranted()) {
            return null;
        }
        return data;
    }

    public final File getExternalStorage() {
        File dir = externalStorageDir;
        if (dir == null) {
            dir = null;
            try {
                dir = Environment.getExternalStorageDirectory();
            } catch (Throwable err) {
            }
            externalStorageDir = dir;
        }
        return dir;
    }

    @Override
    public void setFile(File file) {
        boolean hasOwner = hasOwner();
        // Pushing only while resumed ensures that the resulting load runs with a live view;
        // otherwise the file waits in pendingFile.
        if (hasOwner && getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
            fileHolder.push(file);
        } else {
            pendingFile = file;
        }
    }

    private StateLayout getStateLayout10() {
        // The StateLayout is resolved through the lazy view binding keyed by PROPERTIES[0].
        return (StateLayout) stateLayoutDelegate.getValue(this, PROPERTIES[0]);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

/*
 * Shows a directory listing driven by a BoundedHistory of File selections, with this fragment as
 * the history's listener. Selection changes reach onChanged, which starts an async DirectoryTask
 * through FlowBuilder, and results go to onDirectoryLoaded or onDirectoryLoadError. Both handlers
 * drop results for a directory that is no longer current, then notify ExplorerEventListener
 * subscribers. Directories requested before the fragment is resumed wait in pendingDirectory until
 * the next refresh. The selection is saved to the Bundle and restored in onCreate after
 * sanitizeSavedState filters it.
 */
package unnamed

import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.Lifecycle
import core.kit.widget.state.StateLayout
import java.io.File
import androidx.core.os.BundleCompat

class FileExplorerFragment2 : BaseFragment3(), BookSource, EventsOwner, ResumeHandler, BoundedHistory.Listener<File> {

    private val stateLayout: StateLayout by ViewBinder2.bindView(this, ResourceIds11.E7)

    /**
     * The current entry is the directory shown; this fragment registers as its listener in
     * onCreate, so its onChanged callback is what starts loads.
     */
    private val selection = BoundedHistory<File>()
    /**
     * Filled on first successful lookup; a null result is stored too, so the lookup runs again on
     * the next call.
     */
    private var externalStorageRoot: File? = null

    /**
     * Directory of the last successful load, compared against each new load to compute the
     * modified flag.
     */
    private var currentFile: File? = null

    /**
     * Last loaded listing; set to null on a load error so the same directory loads again next
     * time.
     */
    private var currentListing: FileDataSource? = null

    /**
     * Set by setDefault while the fragment is not resumed and consumed once by the next refresh.
     */
    private var pendingDirectory: File? = null
    private var keyHandler: KeyHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selection.isEnabled = true
        selection.addListener(this)

        val data = savedInstanceState?.let {
            BundleCompat.getSerializable(it, KEY_FILE_EXPLORER_DATA, TreeExplorerData::class.java)
        }

        // May return null, which discards the saved selection before it is restored.
        val restored = sanitizeSavedState(data)

        SelectionState.restore(selection, restored)

        (parentFragment as? BaseFragment5)?.addCallback(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_FILE_EXPLORER_DATA, SelectionState.save(selection))
    }

    /**
     * Because of the short-circuit, hasSelectedFile, which calls selection.undo, runs only when
     * the parent fragment is visible.
     */
    override fun canGoBack(): Boolean = parentFragment?.isVisible == true && hasSelectedFile()

    override fun onResume() {
        super.onResume()
        (activity as? KeyDispatcherHost)?.keyDispatcher?.register(this, 1L)

        // A new KeyHandler is made on each resume, seeded with the current file; its visibility
        // callback goes to onVisibilityChanged.
        val handler = KeyHandler()
        keyHandler = handler

        handler.setFile(file)
        handler.attach(this) { visible -> onVisibilityChanged(visible) }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        stateLayout.setRefreshable(this)
    }

    override fun getStorage(): FileDataSource? {
        val current = currentListing
        // refresh only starts an async load, so the value returned is the one read before it,
        // which is null on a first call.
        if (current == null) refresh()
        return current
    }

    override fun setDefault(directory: File) {
        when {
            // Pushing while resumed triggers a load right away; otherwise the directory is kept
            // for the next refresh.
            isAdded && lifecycle.currentState == Lifecycle.State.RESUMED -> selection.push(directory)
            else -> pendingDirectory = directory
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) refresh()
    }

    override val file: File?
        get() = selection.getCurrent()

    override fun onChanged(file: File) {
        MmkvConfigStore.getInstance().commit()
        // Uses identity, so a new File object with the same path still reloads.
        if (currentListing?.isLoaded == true && currentListing?.file === file) return
        loadDirectory(file)
    }

    override fun refresh() {
        super.refresh()
        val parent = parentFragment

        // Nothing happens while the parent is hidden or a refresh is already running.
        if (parent != null && !parent.isHidden) {
            if (!stateLayout.isRefreshing()) {

                val pending = pendingDirectory
                // Cleared before use so a pending directory applies once; if it is not a directory
                // it is dropped and the current selection reloads instead.
                pendingDirectory = null

                if (pending != null && pending.isDirectory) {
                    selection.push(pending)
                } else {
                    val currentDir = selection.getCurrent()
                    // With no selection yet, falls back to the session root through
                    // navigateToDefault and setDefault.
                    if (currentDir != null) onChanged(currentDir) else navigateToDefault()
                }
            }
        }
    }

    private fun getExternalStorageRoot(): File? {
        val cached = externalStorageRoot
        if (cached != null) return cached
        val resolved = try {
            Environment.getExternalStorageDirectory()
        } catch (e: Throwable) {
            null
        }
        externalStorageRoot = resolved
        return resolved
    }

    private fun hasSelectedFile(): Boolean = selection.undo()

    private fun navigateToDefault() {
        try {
            val root = SessionManager2.getInstance().getRoot()
            setDefault(root)
        } catch (e: Throwable) {
            // A failure to get the session root only shows a toast; the selection stays empty.
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.q)
        }
    }

    private fun loadDirectory(dir: File, showLoading: Boolean = true) {

        // Reloads that replace a stale result pass false and run without a progress indicator.
        val progress = if (showLoading) stateLayout.getPagingSource() else null

        FlowBuilder
            .createTaskOrDefault(DirectoryTask().simplify(DirectoryTask.Params(dir)), lifecycleScope)
            .withProgress(progress)
            .onSuccess { onDirectoryLoaded(dir, it) }
            .onError { onDirectoryLoadError(dir, it) }
            .execute()
    }

    private fun onDirectoryLoaded(requested: File, source: FileDataSource) {
        val current = selection.getCurrent()

        // A newer directory was selected while this one was loading
        if (current != null && requested !== current) {
            // The stale result is discarded, so only the current selection's listing is ever
            // stored.
            loadDirectory(current, false)
            return
        }

        keyHandler?.setFile(requested)

        // True when nothing was loaded before or the directory differs by equals; reloading the
        // same directory gives false.
        val modified = currentFile?.let { it != requested } ?: true

        // Listeners are notified before currentFile and currentListing are updated.
        events().subscribe(ExplorerEventListener::class.java) { listener ->
            listener.onLoaded(source, modified)
        }

        currentFile = requested
        currentListing = source
        stateLayout.setRefreshing(!source.isEmpty)
    }

    private fun onDirectoryLoadError(requested: File, err: Throwable) {
        val current = selection.getCurrent()

        // Same stale-result check as in onDirectoryLoaded.
        if (current != null && requested !== current) {
            loadDirectory(current, false)
            return
        }

        currentListing = null
        stateLayout.clearError()

        events().subscribe(ExplorerEventListener::class.java) { it.onError() }

        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.L1, err)
    }

    private fun sanitizeSavedState(state: TreeExplorerData?): TreeExplorerData? {
        val saved = state?.getCurrent()
        val savedFile = saved as? File
        val root = getExternalStorageRoot()

        // The saved selection is dropped when its current file is the external storage root or
        // lies under it and the settings flag is off; for example, a saved file under that root
        // with isEnabled false restores nothing.
        if (savedFile != null && root != null && FileUtils.isSameOrUnder(savedFile, root) &&
            !ConfigProvider2.getInstance().getSettings().isEnabled()) {
            return null
        }
        return state
    }

    private fun onVisibilityChanged(visible: Int) {

        val parent = parentFragment
        // Returns early without a parent fragment; refreshes only when the parent is shown and
        // this fragment is resumed.
        val hidden = parent?.isHidden ?: return

        if (!hidden) {
            val state = lifecycle.currentState
            if (state == Lifecycle.State.RESUMED) {
                refresh()
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by onCreate and onSaveInstanceState.
         */
        internal const val KEY_FILE_EXPLORER_DATA = "file_explorer_data"

    }
}

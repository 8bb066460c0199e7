/*
 * Side panel that lists files from a FileEntry2 tree loaded by DumpNavTask in the host's lifecycle
 * scope. Each reload goes through loadFiles, which sets the adapter's filter and dispatches the
 * task on the repeating stateLoader. A successful load flows through applyState into views,
 * toolbar, adapter items and scroll position. Open, resume and attach compare
 * FileMessage.FILE_MSG_TYPE.value against lastVersion to decide whether to reload. PresenterHost
 * acts as the adapter's listener and handles imports and file selection.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import androidx.lifecycle.lifecycleScope

class FileSelectFragment : BasePanel() {
    /**
     * Last loaded tree. It stays null until the first successful load, and several handlers return
     * early or trigger a first load while it is null.
     */
    private var state: FileEntry2? = null
    private val controllerLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            PresenterHost(this)
        }

    /**
     * Building the adapter also builds the controller, because the controller is set as both its
     * listener and its click listener.
     */
    private val adapterLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ExpandableListAdapter(host())
                .apply {
                    listener = controller
                    clickListener = controller
                }
        }

    /**
     * On success the state is applied before the content is shown. On failure a message is shown
     * and the whole host is hidden.
     */
    private val stateLoader =
        LoadRequest<FileEntry2>().setListener(
            object : LoadCallbacks<FileEntry2> {
                override fun onSuccess(request: LoadRequest<FileEntry2>, type: Int, state: FileEntry2) {
                    super.onSuccess(request, type, state)
                    applyState(state)
                    host().stateLayout.showContent()
                }

                override fun onStart(request: LoadRequest<FileEntry2>, type: Int) {
                    super.onStart(request, type)
                }

                override fun onFailure(request: LoadRequest<FileEntry2>, type: Int, throwable: Throwable) {
                    super.onFailure(request, type, throwable)
                    LocaleResourceCache.getCurrentResources().showMessage(StringIds.load_failed)
                    host().hide()
                }
            }
        ).setRepeating()
    /**
     * The FILE_MSG_TYPE value seen at the last reload, or at attach. A different current value
     * means the list is stale.
     */
    private var lastVersion: Int? = null
    /**
     * Blocks a second create dialog while one is open. It is set before show and cleared on
     * dismiss or cancel.
     */
    private var dialogShowing = false

    val controller: PresenterHost
        get() = controllerLazy.value

    val hasSelection: Boolean
        get() = adapter.getAllExpanded()

    val adapter: ExpandableListAdapter
        get() = adapterLazy.value

    fun loadFiles(file: File?, f: File?, i: Int) {
        // With an empty adapter, or no focused filter text, the opened-file marker is reset to the
        // host's current source before loading.
        if (adapter.isEmpty() || adapter.filterState.focused.let { it == null || it.length == 0 }) {
            adapter.setOpenedFile(host().data.source)
        }
        // The block runs as the loader's request. The filter file is set just before the task
        // starts, and the result reaches the callbacks above.
        stateLoader.dispatch {
            adapter.setFilterFile(f)
            FlowBuilder.createTask(DumpNavTask().simplify(DumpParams(file)), host().lifecycleScope)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && state == null) {
            reloadFile(5)
        }
    }

    /**
     * Uses the host's source as both the dump root and the filter file.
     */
    fun reloadFile(i: Int) {
        val source = host().data.source
        loadFiles(source, source, i)
    }

    /**
     * The state is stored first so that later reads see it. Scrolling waits for submitItems to
     * finish so that indexOfFilterMatch refers to the new items.
     */
    fun applyState(entry: FileEntry2) {
        state = entry
        setupViews()
        updateToolbar(entry)
        adapter.submitItems(entry) { scrollToSavedPosition() }
    }

    /**
     * Despite its name, this opens the create dialog: in the loaded config's root, or in the app
     * root directory when the tree is not Loaded. It does nothing before the first load.
     */
    fun navigateUp() {
        val current: FileEntry2 = state ?: return
        if (current is FileEntry2.Loaded) {
            openFileDialog(current.config.root)
        } else {
            openFileDialog(AppDirectories.INSTANCE.resolveRootDir())
        }
    }

    /**
     * Reloads the same root with no filter file.
     */
    override fun onFileChanged(file: File) {
        super.onFileChanged(file)
        val current = state ?: return
        loadFiles(current.file, null as File?, 3)
    }

    override fun setupViews() {
        // Skips all view setup once the panel is closed, so no views are touched after closing.
        if (isClosed()) return
        super.setupViews()
        recyclerView().adapter = adapter
        headerText().setText(StringIds.files_header)
        actionButton().setOnClickListener {
            NavigationTree.INSTANCE.getEditNav().reset()
            host().startActivityOf(FileBrowserFragment2::class.java)
        }
        actionButton().visibility = View.VISIBLE
    }

    fun updateToolbar(entry: FileEntry2) {
        toolbar().menu.clear()
        // A Loaded tree gets the folder menu and a back icon that reloads from the host source.
        // Any other state gets the root menu, no navigation icon, and a navigation click that
        // hides the host.
        if (entry is FileEntry2.Loaded) {
            toolbar().title = entry.config.getKey()
            toolbar().setNavigationIcon(ResourceIds9.ic_back)
            toolbar().setNavigationContentDescription(StringIds.files)
            toolbar().setNavigationOnClickListener { loadFiles(null, host().data.source, 1) }
            toolbar().inflateMenu(MenuIds.menu_folder)
        } else {
            toolbar().inflateMenu(MenuIds.menu_root)
            toolbar().title = LocaleResourceCache.getCurrentResources().getString(StringIds.files)
            toolbar().navigationIcon = null
            toolbar().setNavigationOnClickListener { host().hide() }
            updateMenuItem()
        }
    }

    fun updateMenuItem() {
        // When the current menu has no toggle item, nothing is updated.
        val item = toolbar().menu.findItem(ResourceIds11.action_toggle_expand) ?: return
        if (hasSelection) {
            item.setTitle(StringIds.collapse_all)
            item.setIcon(ResourceIds9.ic_collapse_all)
        } else {
            item.setTitle(StringIds.expand_all)
            item.setIcon(ResourceIds9.ic_expand_all)
        }
    }

    /**
     * Rounds the offset to the nearest pixel. At density 2.0, 48 × 2.0 + 0.5 = 96.5, which becomes
     * 96 px, and at 1.5 it becomes 72 px.
     */
    private fun scrollToSavedPosition() {
        updateMenuItem()
        val layoutManager = recyclerView().layoutManager as? LinearLayoutManager ?: return
        val position = adapter.indexOfFilterMatch
        // Without a filter match the list goes to the top, but only when it has items.
        if (position == null || position < 0) {
            if (!adapter.isEmpty()) {
                layoutManager.scrollToPosition(0)
            }
        } else {
            // offset of 48dp converted to pixels
            layoutManager.scrollToPositionWithOffset(
                position,
                (
                        48.0f
                                * DisplayProperties.current()
                            .density + 0.5f
                        ).toInt()
            )
        }
    }

    fun openFileDialog(file: File?) {
        if (dialogShowing) {
            return
        }
        dialogShowing = true
        val dialog = CreateFileDialog.newInstance(file)
        // A created file is handed to the controller for import. A created folder becomes the new
        // dump root, with the host source kept as the filter.
        dialog.setListener(
            object : CreateFileDialog.Listener {
                override fun onFileCreated(file: File) {
                    controller.importFile(file)
                }

                override fun onFolderCreated(file: File) {
                    loadFiles(file, host().data.source, 11)
                }
            }
        )
        dialog.addStateListener(
            object : ResultListener5 {
                override fun onDismissed(message: Message4) {
                    super.onDismissed(message)
                    dialogShowing = false
                }

                override fun onShown(message: Message4) {
                    super.onShown(message)
                    dialogShowing = true
                }

                override fun onCancelled(message: Message4) {
                    super.onCancelled(message)
                    dialogShowing = false
                }
            }
        )
            .show(host().getActivity())
    }

    /**
     * The filter always accepts, and each time it runs it reloads from the host source. The string
     * from showInActivity is passed through unchanged.
     */
    fun showSourceDialog(): String {
        return FolderPickerDialog()
            .withFilter { _ ->
                loadFiles(null as File?, host().data.source, 4)
                true
            }
            .showInActivity(host().getActivity())
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val itemId: Int? = item?.itemId
        val createId = ResourceIds11.action_create
        // Every click is reported as handled, including ids that match none of these branches.
        // action_create_here goes through navigateUp.
        if (itemId != null && itemId == createId) {
            openFileDialog(AppDirectories.INSTANCE.resolveRootDir())
        } else {
            val sourceId = ResourceIds11.action_source
            if (itemId != null && itemId == sourceId) {
                showSourceDialog()
            } else {
                val createHereId = ResourceIds11.action_create_here
                if (itemId != null && itemId == createHereId) {
                    navigateUp()
                } else {
                    val toggleId = ResourceIds11.action_toggle_expand
                    if (itemId != null && itemId == toggleId) {
                        adapter.syncExpansion()
                        updateMenuItem()
                    }
                }
            }
        }
        return true
    }

    override fun onOpened() {
        super.onOpened()
        // The first open always loads. After that, it reloads only when a version was recorded and
        // it differs. For example, with last=3 and current=4 it reloads and stores 4. A null
        // lastVersion is left for onResumed to handle.
        if (state == null) {
            reloadFile(6)
        } else {
            val version =
                FileMessage.FILE_MSG_TYPE.value
            val last = lastVersion
            if (last != null && last != version) {
                lastVersion = version
                reloadFile(7)
            }
        }
        controller.syncAll()
    }

    override fun onResumed() {
        super.onResumed()
        // While the host is showing, this reloads when no version is recorded yet or when the
        // version has changed.
        if (host().isShowing) {
            val version =
                FileMessage.FILE_MSG_TYPE.value
            val last = lastVersion
            if (last == null || last != version) {
                lastVersion = version
                reloadFile(9)
            }
        }
    }

    override fun onAttached() {
        super.onAttached()
        controller.reload()
        // Records the version without loading, so a resume right after attach does not reload
        // unless the value changes in between.
        lastVersion = FileMessage.FILE_MSG_TYPE.value
    }

    override fun setOnFileSelected(callback: Function1<in File, Unit>) {
        super.setOnFileSelected(callback)
        controller.selectFile(callback)
    }


    override fun onFileOpened(file: File) {
        super.onFileOpened(file)
        // The opened-file marker is moved before the reload so that the new list can locate it.
        adapter.setOpenedFile(file)
        reloadFile(8)
    }

    override fun onFileRenamed(src: File, dest: File) {
        super.onFileRenamed(src, dest)
        // A rename before any load is ignored. When the renamed file was the opened one, the
        // marker follows it to dest, and dest then becomes both root and filter.
        if (state == null) return
        if (adapter.filterState.matchesOpened(src)) {
            adapter.setOpenedFile(dest)
        }
        loadFiles(dest, dest, 2)
    }

    companion object
}

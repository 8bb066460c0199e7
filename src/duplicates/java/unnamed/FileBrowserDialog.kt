/*
 * Shows a dialog for browsing directories on external storage and picking one. The dialog listens
 * to a BoundedHistory of directories, so each new current directory arrives in onChanged.
 * onChanged updates the toolbar subtitle and starts an asynchronous listing whose result or error
 * returns to onListLoaded or onListFailed. A request counter makes sure only the newest listing is
 * applied. Listing needs storage permission: it is requested with code 1 when the view is created,
 * and refresh does nothing without it. Back steps through the history, and the select action
 * passes the current directory through an optional filter before dismissing.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.kit.widget.state.StateLayout
import core.writer.App
import core.writer.widget.CoreBar
import java.io.File

class FileBrowserDialog : SafeDialogFragment(),
    BoundedHistory.Listener<File>,
    ItemClickListener {

    /**
     * Incremented for each listing in onChanged; callbacks compare the id they captured with it,
     * so results of a listing replaced by a newer navigation are dropped.
     */
    private var requestId = 0

    /**
     * Optional acceptance test used by selectCurrent; dismiss clears it, so it only applies to one
     * showing of the dialog.
     */
    private var filter: UnaryFunction<File, Boolean>? = null

    private fun onNavigationClicked(dialog: FileBrowserDialog, view: View) {
        dialog.dismiss()
    }

    private fun onListFailed(i: Int, dialog: FileBrowserDialog, file: File, e: Throwable) {
        // Results of outdated requests are ignored
        if (i != dialog.requestId) {
            return
        }

        LocaleResourceCache.getCurrentResources().toast(
            StringIds.fileListFailed,
            e
        )

        dialog.container.clearError()
    }

    private fun onFolderCreated(dialog: FileBrowserDialog, file: File) {
        dialog.refresh()
    }

    private fun onListLoaded(
        i: Int, dialog: FileBrowserDialog, file: File, list: List<File>
    ) {
        // Besides the id check, the loaded directory must still be the very same File object as
        // the history's current entry (reference comparison, not path equality).
        if (i != dialog.requestId || dialog.loader.current !== file) {
            return
        }

        dialog.adapter.bridge(list)

        if (dialog.adapter.isEmpty()) {
            dialog.container.clearError()
        } else {
            dialog.container.showContent()
        }
    }

    private fun defaultRoot(): File {
        return Environment.getExternalStorageDirectory()
    }

    /**
     * Computed on first access without synchronization, so it must only be read from one thread;
     * onChanged compares paths against it to show the home label.
     */
    private val homeDir by lazy(
        mode = LazyThreadSafetyMode.NONE
    ) { defaultRoot() }

    override fun getLayoutRes(): Int =
        ResourceIds3.fileBrowser

    private val container: StateLayout by bindView(
        id = ResourceIds11.container
    )

    val toolbar: CoreBar by bindView(
        id = ResourceIds11.toolbar
    )

    private val recyclerView: RecyclerView by bindView(
        id = ResourceIds11.recyclerView
    )

    private val adapter = FileListAdapter()

    /**
     * Registering the dialog as listener routes changes of the history's current directory into
     * onChanged.
     */
    private val loader = BoundedHistory<File>().
        apply { setListener(this@FileBrowserDialog) }

    private fun onMenuItemClicked(dialog: FileBrowserDialog, item: MenuItem): Boolean {
        return dialog.onOptionsItemSelected(item)
    }

    private fun setupList() {
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

        adapter.setOnItemClickListener(this)
    }

    fun selectCurrent() {
        // Nothing happens when there is no current directory or the filter rejects it; in both
        // cases the dialog stays open.
        val brief = loader.current

        if (brief != null) {
            if (filter == null) {
                dismiss()

                return
            }

            // An accepted directory clears the filter before dismiss, which clears it again.
            if (filter!!.invoke(brief)) {
                filter = null

                dismiss()

                return
            }
        }
    }

    override fun onChanged(file: File) {
        toolbar.subtitle = if (file.path == homeDir.path) {
            LocaleResourceCache.getCurrentResources().getString(
                StringIds.homeDirectory
            )
        } else {
            file.name
        }

        // Runs on every directory change, so the layout manager and adapter are assigned again
        // each time.
        setupList()

        // Captured per request: after navigating to A and then to B, A holds id 1 and B id 2, so a
        // late result for A fails the check against requestId 2.
        val id = ++requestId

        FileListLoader2().
            simplify(file).collectIn(
                LifecycleScopes.getLifecycleScope(this)
            ).onSuccess {
                onListLoaded(id, this, file, it as List<File>)
            }.onError {
                onListFailed(id, this, file, it as Throwable)
            }.start()
    }

    fun setFilter(filter: UnaryFunction<File, Boolean>): FileBrowserDialog {
        this.filter = filter

        return this
    }

    override fun dismiss() {
        filter = null

        super.dismiss()
    }

    fun createFolder() {
        // Only works when the current entry is a directory; otherwise the call does nothing.
        loader.current?.takeIf { it.isDirectory }?.let { current ->
            val bundle = FolderArgs(current).toBundle()

            CreateFolderDialog().let { dialog ->
                dialog.arguments.let { arguments ->
                    if (arguments != null) {
                        arguments.putAll(bundle)
                    } else if (!dialog.isAdded && !dialog.isStateSaved) {
                        dialog.arguments = bundle
                    }
                }

                // After creation, refresh reruns the listing of the current directory so the new
                // folder appears.
                dialog.setOnFolderCreated { folder ->
                    onFolderCreated(this@FileBrowserDialog, folder)
                }.show(activity)
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        adapter.getItem(position)?.file?.let {
            loader.push(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the storage permission request sent from onViewCreated
        if (requestCode == 1) {
            if (ConfigProvider2.storagePermission().isGranted()) {
                PropertyRegistry.
                    getState().put(
                        Prefs.Key.SET_HOME, true
                    )

                container.showLoading()

                loader.push(homeDir)
            } else {
                PropertyRegistry.
                    getState().put(
                        Prefs.Key.SET_HOME, false
                    )
            }
        } else {
            // Any other request code closes the dialog.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToolbarHelper.setup(options)
        DialogSizes.setSizeRatio(options, 0.8F)

        options.applyTheme(
            ThemeResIds.dialogTheme
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds11.actionCreateFolder) {
            createFolder()

            return true
        }

        if (item.itemId == ResourceIds11.actionSelect) {
            selectCurrent()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(StringIds.fileBrowserTitle)
        toolbar.setNavigationIcon(ResourceIds9.icClose)
        toolbar.setNavigationOnClickListener {
            onNavigationClicked(this, it)
        }

        (
            activity?.menuInflater ?: MenuInflater(App.createBridge())

        ).inflate(
            MenuIds.fileBrowser, toolbar.menu
        )

        toolbar.setOnMenuItemClickListener {
            onMenuItemClicked(this, it)
        }

        ConfigProvider2.let {
            // Without permission the container switches to its retry state, and the request goes
            // out with code 1, which onActivityResult answers.
            if (!it.storagePermission().isGranted()) {
                container.retry()

                it.storagePermission().request(this, 1)
            }
        }
    }

    override fun refresh() {
        super.refresh()

        // Without storage permission refresh stops here, after the superclass refresh has run.
        if (!ConfigProvider2.storagePermission().isGranted()) {
            return
        }

        // With a current directory, the listing is simply rerun through onChanged; only a refresh
        // before any navigation pushes the home directory.
        loader.current?.let { current ->
            onChanged(current)

            return
        }

        loader.push(homeDir)
    }

    override fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when undo returns true; other keys go to the superclass.
            return loader.undo()
        }

        return super.onDialogKey(dialog, keyCode, event)
    }

    companion object
}

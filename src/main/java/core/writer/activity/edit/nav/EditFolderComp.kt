/*
 * Side-menu folder browser for the editor, backed by one of two Namespace types: internal app
 * storage or external storage. resolveNamespace picks a namespace lazily from the location of the
 * edited file. Menu opening, save preparation, folder picks and file load and rename events are
 * forwarded to it. requestNamespace switches namespaces, asking first for storage permission with
 * request code 1 when external storage is requested. handleActivityResult completes that switch
 * and stores the outcome in the EDITOR_NAV setting.
 */
package core.writer.activity.edit.nav

import android.content.Intent
import android.os.Environment
import android.os.Parcelable
import c7.Callback
import core.writer.R
import core.writer.activity.common.permission.PermissionHelper
import core.writer.activity.edit.comp.data.EditDataListener
import core.writer.widget.state.StateLayout
import f7.isChildOf
import f7.isSamePath
import f7.isSamePathAs
import f7.pathOf
import g8.ItemDialog
import h9.Namespace
import h9.NamespaceHost
import i9.InternalNamespace
import ic.Settings
import j9.ExternalNamespace
import lc.Prefs.SettingKeys
import mc.AppLog
import qc.StoragePaths
import w8.DataEvent
import z6.ActivityResultHandler
import z6.ResultActivity
import java.io.File

class EditFolderComp : EditNavComp(), NamespaceHost, EditDataListener, ActivityResultHandler {

    private lateinit var namespace: Namespace
    /**
     * Guards the one-time container setup in prepareSave.
     */
    private var initialized: Boolean = false
    /**
     * Keyed by namespace class, so each type is created, attached and initialized once and then
     * reused across switches.
     */
    private val namespaceCache = mutableMapOf<Class<*>, Namespace>()
    private val container: StateLayout by bindView(R.id.container_edit_nav)

    override fun onOpened() {
        super.onOpened()
        resolveNamespace().reload()
    }

    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)
        (findActivity() as? ResultActivity)?.delegate?.attach(this, null)
    }

    override fun prepareSave() {
        super.prepareSave()
        if (!initialized) {
            initialized = true
            container.delegate.setup()
        }
        resolveNamespace().refresh()
    }

    fun <T : Namespace> requestNamespace(clz: Class<T>) {
        when (clz) {
            ExternalNamespace::class.java -> {
                val helper = PermissionHelper.checker
                if (!helper.hasStorage()) {
                    // Request code 1 is matched in handleActivityResult, which switches to the
                    // external namespace once permission is granted.
                    helper.requestPermission(this, 1)
                } else {
                    switchNamespace(clz)
                }
            }
            else -> {
                switchNamespace(clz)
            }
        }
    }

    private fun <T : Namespace> namespaceFor(clz: Class<T>): Namespace {
        namespaceCache[clz]?.let { cached ->
            return cached
        }

        val created: Namespace = when {
            clz == InternalNamespace::class.java -> InternalNamespace()
            clz == ExternalNamespace::class.java -> ExternalNamespace()
            else -> AppLog.error("Class $clz is not supported")
        }

        created.attach(this)
        created.init()
        namespaceCache[clz] = created
        return created
    }

    private fun resolveNamespace(): Namespace {
        // After the first call the choice stays fixed until switchNamespace replaces it.
        if (this::namespace.isInitialized) {
            return namespace
        }

        val current = editor.currentFile()
        val internalRoot = StoragePaths.instance().rootDir

        // Files in the app's own storage are browsed without activating the namespace
        val next = when {
            // Returns early, so for an internal-storage file the namespace's active flag is left
            // untouched, unlike the two branches below.
            current.isChildOf(internalRoot) -> {
                namespace = namespaceFor(InternalNamespace::class.java)
                return namespace
            }
            // External storage is chosen only when permission is held and the file lies under the
            // external storage directory. A file outside both roots falls back to the internal
            // namespace.
            PermissionHelper.checker.hasStorage() && current.isChildOf(Environment.getExternalStorageDirectory()) -> {
                namespaceFor(ExternalNamespace::class.java)
            }
            else -> {
                namespaceFor(InternalNamespace::class.java)
            }
        }

        namespace = next
        next.active = true
        return next
    }

    override fun pickFolder(requester: (File) -> Unit) {
        resolveNamespace().pickFolder(requester)
    }

    override fun onDataEvent(
        length: Int,
        event: DataEvent,
    ) {
        super.onDataEvent(length, event)
    }

    override fun onFileLoaded(loaded: File, restored: Boolean) {
        super.onFileLoaded(loaded, restored)
        resolveNamespace().onFileLoaded(loaded, restored)
    }

    override fun onDataSaved() {
        super.onDataSaved()
    }

    override fun onFileRenamed(renamedBefore: File, renamedAfter: File) {
        resolveNamespace().onFileRenamed(renamedBefore, renamedAfter)
    }

    fun navigateTo(file: File) {
        if (!isSamePath(editor.currentFile(), file)) {
            editor.openFile(file)
        }
        closeMenu()
    }

    fun <T : Namespace> switchNamespace(clz: Class<T>) {
        val resolved = resolveNamespace()
        // Asking for the type already in use does nothing, so the current namespace is not closed.
        if (resolved.javaClass == clz) {
            return
        }

        val next = namespaceFor(clz)
        // The old namespace is closed but stays in the cache, so switching back reuses it without
        // another init.
        resolved.close()
        next.active = false
        namespace = next
    }

    fun showItemActions(item: File) {
        val target = editor.currentFile()

        // Deleting the file being edited also closes the editor
        if (item.pathOf().isSamePathAs(target.pathOf())) {
            // With unsaved changes no dialog is shown, so the file being edited cannot be deleted
            // from here while it holds unsaved work.
            if (state.undoOpt.hasUnsavedChanges()) {
                return
            }

            ItemDialog.create(item).apply {
                showDelete(true)
                setCallback(object : Callback<Unit> {
                    override fun onSuccess(result: Unit) {
                        super.onSuccess(result)
                        // When the dialog reports success the activity finishes, as the
                        // tip_delete_and_exit message announces.
                        findActivity()?.finish()
                    }
                })
                setMessage(R.string.tip_delete_and_exit)
                setCancelable(true)
                show(findActivity())
            }
        } else {
            ItemDialog.create(item).apply {
                showDelete(true)
                setCallback(object : Callback<Unit> {
                    override fun onSuccess(result: Unit) {
                        super.onSuccess(result)
                        namespace.open(item)
                    }
                })
                setCancelable(true)
                show(findActivity())
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 1) {
            val helper = PermissionHelper.checker
            // If permission was granted, switch to the external namespace and store true for
            // EDITOR_NAV. If it was denied, store false and report the result as not handled.
            if (helper.hasStorage()) {
                switchNamespace(ExternalNamespace::class.java)
                Settings.instance().setBool(SettingKeys.EDITOR_NAV, true)
                return true
            } else {
                Settings.instance().setBool(SettingKeys.EDITOR_NAV, false)
                return false
            }
        }
        return false
    }
}

/*
 * Imports a directory the user picks as a book. Confirming the import dialog, which lists the
 * supported extensions, opens a document-tree picker under request code 2. onActivityResult routes
 * that code to handleDirectoryResult. getPermissionFromResult there turns the result into a
 * persisted read grant, and ImportTask then runs on lifecycleScope. The result is shown as a
 * toast, and the grant is released once the task finishes, whether it succeeded or failed.
 */
package core.writer.activity.main.feature

import core.kit.CoreApp
import android.content.Intent
import android.content.UriPermission
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import bb.DialogBuilder
import c7.TaskBuilder
import core.writer.R
import core.writer.base.comp.BaseComp
import e7.showTextToast
import e7.showToast
import java.io.File
import mc.AppContexts
import mc.UriUtils
import y9.ImportDialogCallbacks
import yb.ImportTask
import z6.ActivityResultListener

class TransformComp : BaseComp(), ImportDialogCallbacks, ActivityResultListener {

    private var restored = false

    override fun showImportDialog() {
        var msg = AppContexts.get().getString(R.string.tip_importing_type)
        msg += "\n"
        // Each type gets its own line with a leading dot and a trailing comma, so txt and epub
        // give "\n.txt,\n.epub,", and the substring below cuts only the final comma.
        for (type in ImportTask.supportedTypes()) {
            msg += "\n.$type,"
        }
        // Drop the trailing separator
        msg = msg.substring(0, msg.length - 1)

        DialogBuilder().title(R.string.tip_importing)
            .message(msg)
            .withNegative(R.string.cancel)
            .positive(R.string.confirm) { launchDirectoryPicker() }
            .show(getActivity())
    }

    override fun restoreState(bundle: Parcelable?) {
        super.restoreState(bundle)
        // Makes this comp the owner of the base activity's registered object each time state is
        // restored.
        requireBaseActivity().registered.setOwner(this)
        restored = (bundle != null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Code 2 is the default request code of launchDirectoryPicker; returning true marks the
        // result as handled here.
        if (requestCode == 2) {
            handleDirectoryResult(resultCode, data)
            return true
        }
        return false
    }

    fun handleDirectoryResult(resultCode: Int, data: Intent?) {
        val permission = getPermissionFromResult(resultCode, data)
        // Null covers a cancelled picker, a missing URI and a grant that could not be taken, so no
        // task runs in any of these cases.
        if (permission == null) {
            return
        }
        var name = UriUtils.getDisplayName(permission.uri)
        // Falls back to a generic label when the provider gives no display name.
        if (name == null) {
            name = AppContexts.get().getString(R.string._import)
        }

        val input = ImportTask.Input(permission, name)
        // Callbacks run on the activity delegate's dispatcher; onFinally releases the read grant
        // after both success and error.
        TaskBuilder.launch(
            TaskBuilder.create(ImportTask(), input),
            lifecycleScope
        ).withDispatcher(activityDelegate.dispatcher())
            .onSuccess { file ->
                var msg = AppContexts.get().getString(R.string.import_successfully)
                msg += "\n\n"
                // The toast names the imported file as it appears under the my_books label.
                msg += AppContexts.get().getString(R.string.my_books) + File.separator + file.name
                AppContexts.get().showTextToast(msg)
            }
            .onError {
                AppContexts.get().showToast(R.string.failed_to_import)
            }
            .onFinally {
                releasePersistableUri(permission.uri)
            }
            .start()
    }

    /**
     * The content resolver throws when no persisted grant exists for the URI; that case, like any
     * other exception, becomes false instead of propagating.
     */
    fun releasePersistableUri(uri: Uri): Boolean {
        try {
            val flag = Intent.FLAG_GRANT_READ_URI_PERMISSION
            CoreApp.instance.getContentResolver().releasePersistableUriPermission(uri, flag)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The read, persistable and prefix flags ask for lasting read access to the whole chosen tree.
     * Any exception, such as no activity able to handle the chooser, ends in an error toast.
     */
    fun launchDirectoryPicker(requestCode: Int = 2) {
        try {
            var intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)

            val chooser = Intent.createChooser(
                intent,
                AppContexts.get().getString(R.string.select_directory_to_import)
            )
            startActivityForResult(chooser, requestCode)
        } catch (e: Exception) {
            AppContexts.get().showToast(R.string.error_unknown)
        }
    }

    /**
     * Returns a grant only if the result is RESULT_OK with a URI and the persisted list then holds
     * a read grant for exactly that URI.
     */
    fun getPermissionFromResult(resultCode: Int, data: Intent?): UriPermission? {
        val uri = data?.data
        if (resultCode != android.app.Activity.RESULT_OK || data == null || uri == null) {
            return null
        }
        // The path is read before the grant is taken so the failure message below can name the
        // directory.
        val path = uri.path
        UriUtils.takePersistable(CoreApp.instance, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val permissions = CoreApp.instance.getContentResolver().getPersistedUriPermissions()
        val permission = permissions.firstOrNull { it.uri == uri }
        if (permission != null && permission.isReadPermission) {
            return permission
        }

        // A missing or unreadable grant is released again, and the error toast appears only when
        // that release also fails.
        if (!releasePersistableUri(uri)) {
            val msg = AppContexts.get().format(R.string.format_failed_to_access_dir, path ?: "")
            AppContexts.get().showTextToast(msg)
        }
        return null
    }

    companion object
}

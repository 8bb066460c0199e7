/*
 * Google Drive variant of Request3 that connects account preferences, the Drive folder creator and
 * an auth helper. A successful login stores the folder and account details in driveApi, starts the
 * request through driveController and records a GoogleDriveTasker as the session. onRestore
 * rebuilds that tasker from saved preferences. Errors are written into the output bundle,
 * including any re-authorization intent and the current folder name. No task class is offered
 * unless Play services report success.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import core.kit.CoreApp

open class GoogleDriveFragment(
    name: String = "google_drive"
) : Request3(name) {

    /**
     * Written by login, restore and reset, and read through sessionHolder. Marked volatile so
     * readers on other threads see the latest tasker.
     */
    @Volatile
    private var currentTasker: GoogleDriveTasker? = null

    open val driveApi: AccountPrefs by lazy {
        val prefs = AccountPrefs()
        prefs.setStorageKey(getStorageKey())
        prefs
    }

    /**
     * Always resolves to the GoogleDriveFolderCreator object.
     */
    val driveController: DriveFolderCreator by lazy { GoogleDriveFolderCreator }

    override val authHelper: DriveAuthHelper by lazy {
        val helper = DriveAuthHelper()
        helper.setOwner(this)
        helper
    }

    override val taskClass: Class<out SyncTask>?
        get() {
            if (!isPlayServicesAvailable) return null
            return driveController.taskClass
        }

    override val sessionHolder: TaskSession? get() = currentTasker

    val isPlayServicesAvailable: Boolean
        get() = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(CoreApp.instance) == ConnectionResult.SUCCESS

    override fun reset() {
        currentTasker = null
        driveController.onFinished()
        super.reset()
    }

    override fun onLoginResult(params: Any?) {
        // Any other parameter type is ignored, leaving preferences and session unchanged.
        val settings = params as? TaskSettings ?: return
        driveApi.folderName = settings.folderName
        driveApi.folderId = settings.folderId
        driveApi.email = settings.email
        driveController.executeRequest(driveApi, settings)
        // The tasker is replaced only after the request has been started, so sessionHolder still
        // returns the previous tasker until then.
        currentTasker = GoogleDriveTasker(this, settings)
    }

    override fun onError(e: Throwable, outState: Bundle) {
        super.onError(e, outState)
        // Both recoverable auth exception types carry an intent for the user to grant access. It
        // is saved under re_auth_intent, and other errors add nothing here.
        val intent = when (e) {
            is UserRecoverableAuthIOException -> e.intent
            is UserRecoverableAuthException -> e.intent
            else -> null
        }
        intent?.let { outState.putParcelable("re_auth_intent", it) }
        val folderName = currentTasker?.settings?.folderName
        // The folder name is saved only when a tasker exists and its name is non-empty.
        if (!folderName.isNullOrEmpty()) {
            outState.putString("google_drive_login_folder_name", folderName)
        }
        driveController.onFailure(e, outState)
    }

    override fun onRestore(state: SettingsPreference.Companion) {
        super.onRestore(state)
        // Without restorable settings, the current tasker is kept as it is.
        val settings = driveController.restoreSettings(driveApi) ?: return
        currentTasker = GoogleDriveTasker(this, settings)
    }

    companion object {
        fun putLoginFolderName(intent: Intent, folderName: String) {
            intent.putExtra("google_drive_login_folder_name", folderName)
        }
    }
}

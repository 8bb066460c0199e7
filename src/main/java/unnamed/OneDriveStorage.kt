/*
 * Keeps the OneDrive sign-in session for one storage slot, backed by lazily created preferences,
 * client and client holder. attachCallback rebuilds the session from saved scopes, folder id, dir
 * path and root type. restore writes an incoming session's values back into those same
 * preferences, so the two paths stay in step. release signs out silently and clears the session,
 * and getSessionState exposes the current session or null.
 */
package unnamed

import android.os.Bundle
import core.kit.CoreApp

open class OneDriveStorage(
    private val storageIndex: Int,
    name: String = "one_drive"
) : BasePresenter(name) {

    private val settingsLazy: Lazy<CloudSyncPrefs> = lazy {
        CloudSyncPrefs().apply {
            setStorageName(this@OneDriveStorage.getName())
        }
    }

    private val clientLazy: Lazy<OneDriveClient> = lazy {
        OneDriveClient().apply { attachTo(this@OneDriveStorage) }
    }

    private val apiLazy: Lazy<OneDriveClientHolder> = lazy {
        OneDriveClientHolder(CoreApp.instance, storageIndex)
    }

    /**
     * Volatile so a session set or cleared on one thread is seen by others; null means no session.
     */
    @Volatile
    private var state: DriveFileSource? = null

    override fun getEngineClass(): Class<out Worker> = OneDriveLogin::class.java

    override fun attachCallback(factory: SettingsPreference.PrefFactory) {
        super.attachCallback(factory)
        val scopes = getSettings().getScopes2()
        val dirPath = getSettings().getDirPath3()
        val folderId = getSettings().getFolderId3()
        val driveLocation = DriveLocation.fromRootType(getSettings().getRootType2())

        // A missing scope or folder id, or an unknown root type, leaves the session unset; dirPath
        // is not checked.
        if (scopes.isNullOrEmpty() || folderId.isNullOrEmpty() || driveLocation == null) {
            return
        }

        val auth = OneDriveAuth(
            scopes = scopes,
            dirPath = dirPath,
            folderId = folderId,
            root = driveLocation
        )
        state = DriveFileSource(this, auth)
    }

    override fun release() {
        getApi().logoutSilent()
        state = null
        super.release()
    }

    override fun restore(session: Any?) {
        // Sessions of any other type are ignored.
        val stateObj = session as? OneDriveAuth ?: return
        getSettings().setScopes(stateObj.getScopes())
        getSettings().setDirPath(stateObj.getDirPath())
        getSettings().setFolderId(stateObj.getFolderId())
        getSettings().setRootType(stateObj.getRoot().getRootType())
        state = DriveFileSource(this, stateObj)
    }

    override fun saveErrorState(throwable: Throwable, bundle: Bundle) {
        super.saveErrorState(throwable, bundle)
        // Only a session that has a dir path adds it to the bundle.
        state?.getConfig()?.getDirPath()?.let { path ->
            OneDriveLogin.saveDirPath(bundle, path)
        }
    }

    open fun getSettings(): CloudSyncPrefs = settingsLazy.value

    override fun getClient(): OneDriveClient = clientLazy.value

    fun getApi(): OneDriveClientHolder = apiLazy.value

    override fun getSessionState(): SessionHolder? = state

    companion object
}

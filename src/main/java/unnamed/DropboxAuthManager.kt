/*
 * Keeps one Dropbox account session for a cloud presenter and persists its tokens and folder data
 * in CloudAccountPrefs. A login result reaches handleInput, which copies every field into prefs
 * and keeps the repository as authState. attachCallback later rebuilds the same session from
 * prefs. refreshState clears only the in-memory session, and getSession returns whatever authState
 * currently holds. Prefs, error mapper and client config are each built lazily, once per instance.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import core.kit.CoreApp

open class DropboxAuthManager(
    val appKey: String,
    providerName: String = "dropbox"
) : BasePresenter(providerName) {

    /**
     * Volatile, so a session written by handleInput, refreshState or attachCallback is seen by
     * reads through getSession on other threads.
     */
    @Volatile
    var authState: CloudFileRepository? = null

    private val prefsLazy = lazy {
        createPrefs(this)
    }

    private val storeLazy = lazy {
        createStore(this)
    }

    private val configLazy = lazy(::createConfig)

    open fun getPrefs(): CloudAccountPrefs = prefsLazy.value
    fun getConfig(): ApiClientConfig = configLazy.value

    override fun getServiceClass(): Class<out BaseComponent2>? {
        return DropboxLoginFragment::class.java
    }

    override fun refreshState() {
        authState = null
        super.refreshState()
    }

    override fun handleInput(data: Any?) {
        val repo = data as? CloudFileRepository ?: return
        val auth = repo.getApi()
        val prefs = getPrefs()
        prefs.setAccessToken(auth.accessToken)
        prefs.setRefreshToken(auth.refreshToken)
        // A missing expiry is stored as 0, which attachCallback turns back into null through
        // takeIf { it > 0 }.
        prefs.setExpiresAt(auth.expiresAt ?: 0L)
        prefs.setEmail(auth.email)
        prefs.setDirPath(auth.dirPath)
        prefs.setFolderPath(auth.folderPath)
        prefs.setFolderId(auth.folderId)
        authState = repo
    }

    fun startAuth(context: Context) {
        // Hands the app key, the lazily built client config and the scope list below to the
        // Dropbox Android SDK to begin sign-in.
        com.dropbox.core.android.for_.for__4.case__3(
            context,
            appKey,
            getConfig(),
            scopes
        )
    }

    override fun onErrorWithBundle(error: Throwable, bundle: Bundle) {
        super.onErrorWithBundle(error, bundle)
        // Nothing is stored when there is no session or no directory path.
        val dirPath = authState?.getApi()?.let { it.dirPath }
        if (dirPath != null) {
            DropboxLoginFragment.store(bundle, dirPath)
        }
    }

    override fun getStore(): NetworkErrorMapper {
        return storeLazy.value
    }

    override fun getSession(): SessionHolder? {
        return authState
    }

    override fun attachCallback(callback: PrefFactory) {
        super.attachCallback(callback)
        val prefs = getPrefs()
        val accessToken = prefs.getAccessToken2()
        val folderPath = prefs.getFolderPath2()
        // Without a non-empty access token and a folder path, nothing is restored and authState
        // keeps its previous value; a missing folder id becomes an empty string.
        if (accessToken.isNullOrEmpty() || folderPath == null) return
        authState = CloudFileRepository(
            this,
            DropboxAuth(
                accessToken,
                prefs.getRefreshToken2(),
                prefs.getExpiresAt2().takeIf { it > 0 },
                prefs.getEmail3(),
                prefs.getDirPath2(),
                folderPath,
                prefs.getFolderId2() ?: ""
            )
        )
    }

    companion object {
        private fun createConfig(): ApiClientConfig {
            return ApiClientConfig.builder(DeviceInfo2.getAppLabel(CoreApp.context)).build()
        }

        private fun createPrefs(manager: DropboxAuthManager): CloudAccountPrefs {
            return CloudAccountPrefs().apply {
                setPrefsName(manager.getPrefsName())
            }
        }

        private fun createStore(manager: DropboxAuthManager): NetworkErrorMapper {
            return NetworkErrorMapper().apply {
                setManager(manager)
            }
        }

        /**
         * A getter, so each read builds a new list of the same five scope strings.
         */
        val scopes: List<String>
            get() = listOf(
                "files.content.read",
                "files.content.write",
                "files.metadata.read",
                "files.metadata.write",
                "account_info.read"
            )
    }
}
